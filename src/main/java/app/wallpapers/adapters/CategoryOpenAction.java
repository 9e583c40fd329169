/*
 * Opens CategoryDetailsActivity for one category row as a no-argument Kotlin function, passing the
 * category's name as the "categoryname" extra. DebouncedClickListener builds it on a click and
 * hands it to ActionRunner.run with the adapter's activity.
 */
package app.wallpapers.adapters;

import android.content.Intent;

import com.example.wawallpaperapp.chatwallpapers.activities.CategoryDetailsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import models.Category;

public final class CategoryOpenAction extends Lambda<Object> implements Function0<Object> {
    public final CategoryViewHolder holder;
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryOpenAction(CategoryViewHolder holder, CategoryAdapter adapter, int position) {
        super(0);
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // The intent is built from the row view's context, but the adapter's activity starts it.
        Intent intent = new Intent(holder.itemView.getContext(), CategoryDetailsActivity.class);
        ArrayList<Category> items = adapter.items;
        // The list is read when the action runs, so it must still hold an element at position, or
        // get throws IndexOutOfBoundsException.
        intent.putExtra("categoryname", items.get(position).name);
        adapter.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
