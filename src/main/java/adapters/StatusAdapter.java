package adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.d0_2;

import java.util.ArrayList;

import app.wallpapers.adapters.HomeImageViewHolder;

/**
 * Shows each saved image (type 0: image files) in an itemhome row.
 */
public final class StatusAdapter extends d0_2 {
    private final Context context;
    private final ArrayList items;

    public StatusAdapter(int type, Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public void d(b1_2 holder, int position) {
        com.bumptech.glide.b_2.d(this.context).m(this.items.get(position)).x(((HomeImageViewHolder) holder).imageView);
    }

    @Override
    public b1_2 e(RecyclerView parent) {
        // R.layout.itemhome
        return new HomeImageViewHolder(LayoutInflater.from(this.context).inflate(2131558485, parent, false));
    }
}
