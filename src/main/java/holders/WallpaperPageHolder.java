package holders;

import androidx.recyclerview.widget.b1_2;

import app.wallpapers.adapters.ColorsAdapter;
import views.ViewBundle;

public final class WallpaperPageHolder extends b1_2 {
    public final ColorsAdapter adapter;
    public final ViewBundle binding;

    public WallpaperPageHolder(ColorsAdapter adapter, ViewBundle binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
