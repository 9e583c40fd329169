/*
 * Binds a list of Category objects to RecyclerView rows: Glide loads each category's image and the
 * row shows its name, in one of two row layouts picked by the homeCategory flag. Each bound row
 * gets a DebouncedClickListener. That listener acts on a tap only while the row view is enabled,
 * then passes a CategoryOpenAction for the row's position to ActionRunner.run.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wawallpaperapp.chatwallpapers.R;

import java.util.ArrayList;

import models.Category;
import runnables.ViewRunnable;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean homeCategory;
    /**
     * Raw list; every element is cast to Category on bind and on click, so any other element type
     * fails with ClassCastException there.
     */
    public final ArrayList items;
    public final Activity activity;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        // Glide is given the application context, not the activity, so this request is not tied to
        // the activity's lifecycle.
        Glide.with(this.activity.getApplicationContext()).load(((Category) items.get(position)).image).into(holder.categoryImage);

        String category = ((Category) items.get(position)).name;
        holder.categoryTitle.setText(category);

        View itemView = holder.itemView;

        ViewRunnable runnable = new ViewRunnable(itemView, 14);
        // The position is captured at bind time; CategoryOpenAction reads the list at that index
        // only when the row is clicked.
        itemView.setOnClickListener(new DebouncedClickListener(itemView, runnable, this, holder, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public CategoryAdapter(ArrayList items, Activity activity, boolean homeCategory) {
        this.items = items;
        this.activity = activity;
        this.homeCategory = homeCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from homeCategory, not the viewType argument, so all rows of one
        // adapter share a layout. Both layouts need the imageViewcategory and tvTitle IDs, or the
        // holder's fields are null and binding fails.
        View inflate = this.homeCategory
                ? LayoutInflater.from(this.activity).inflate(R.layout.item_home_category, parent, false)
                : LayoutInflater.from(this.activity).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(inflate);
    }

}
