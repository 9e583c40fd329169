package app.wallpapers.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.d0_2;

import java.util.ArrayList;

import models.Category;
import runnables.ViewRunnable;

/**
 * Shows Category items as an image plus a name. homeCategory picks which of two item layouts is
 * inflated.
 */
public final class CategoryAdapter extends d0_2 {

    public final boolean homeCategory;
    public final ArrayList items;
    public final Activity activity;

    /**
     * The listener is rebuilt on every bind, so a reused holder always carries the position it was
     * last bound to.
     */
    @Override
    public final void d(b1_2 viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        com.bumptech.glide.b_2.d(this.activity.getApplicationContext()).m(((Category) items.get(position)).image).x(holder.categoryImage);

        String category = ((Category) items.get(position)).name;
        holder.categoryTitle.setText(category);

        View itemView = holder.a;

        // Each bind gets its own runnable and debounced listener for this item view.
        ViewRunnable runnable = new ViewRunnable(itemView, 14);
        itemView.setOnClickListener(new DebouncedClickListener(itemView, runnable, this, holder, position));
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    public CategoryAdapter(ArrayList items, Activity activity, boolean homeCategory) {
        this.items = items;
        this.activity = activity;
        this.homeCategory = homeCategory;
    }

    /**
     * Both layouts must contain the ids CategoryViewHolder looks up. Otherwise its fields stay
     * null and binding fails.
     */
    @Override
    public b1_2 e(RecyclerView parent) {
        View inflate = this.homeCategory
                ? LayoutInflater.from(this.activity).inflate(2131558483, parent, false)
                : LayoutInflater.from(this.activity).inflate(2131558482, parent, false);
        return new CategoryViewHolder(inflate);
    }

}
