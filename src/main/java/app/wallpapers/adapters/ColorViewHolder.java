package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.b1_2;

/**
 * Holds one color swatch. ColorsAdapter paints its background rather than loading an image.
 */
public final class ColorViewHolder extends b1_2 {
    public final ImageView colorImage;

    public ColorViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.img_color)
        View findViewById = view.findViewById(2131362169);
        this.colorImage = (ImageView) findViewById;
    }
}
