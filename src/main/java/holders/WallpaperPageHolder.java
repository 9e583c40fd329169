/*
 * A preview page's holder. It keeps its ColorsAdapter and ViewBundle, and the bundle's root
 * becomes the item view.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.adapters.ColorsAdapter;
import views.ViewBundle;

public final class WallpaperPageHolder extends RecyclerView.ViewHolder {
    public final ColorsAdapter adapter;
    public final ViewBundle binding;

    public WallpaperPageHolder(ColorsAdapter adapter, ViewBundle binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
