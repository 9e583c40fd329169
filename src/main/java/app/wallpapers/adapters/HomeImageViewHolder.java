package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.b1_2;

/**
 * Holds the single image of a home grid item. It is null if the layout lacks that id.
 */
public final class HomeImageViewHolder extends b1_2 {
    public final ImageView imageView;

    public HomeImageViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.imageview)
        View findViewById = view.findViewById(2131362167);
        this.imageView = (ImageView) findViewById;
    }
}
