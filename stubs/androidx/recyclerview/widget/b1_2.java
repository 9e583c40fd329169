// Stands for RecyclerView.ViewHolder under its shrunk name: field a is the item view.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class b1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public b1_2(View view) {
        super(view);
        this.a = view;
    }
}
