/*
 * A list row's holder. It keeps its ContentAdapter and ItemBinding, and gives the binding's root
 * to RecyclerView as the item view.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.adapters.ContentAdapter;
import bindings.ItemBinding;

public final class WallpaperItemHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final ItemBinding binding;

    public WallpaperItemHolder(ContentAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
