// Stands for RecyclerView.Adapter under its shrunk name: a thin shim handing on to the real RecyclerView.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class d0_2 extends RecyclerView.Adapter<b1_2> {
    public abstract int a();

    public abstract void d(b1_2 holder, int position);

    public abstract b1_2 e(RecyclerView parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(b1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public b1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }
}
