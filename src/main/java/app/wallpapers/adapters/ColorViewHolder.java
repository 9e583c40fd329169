/*
 * Holds the single ImageView of a color swatch row, found once by ID at creation; ColorsAdapter
 * sets its background color on each bind.
 */
package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wawallpaperapp.chatwallpapers.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView colorImage;

    public ColorViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.img_color)
        this.colorImage = view.findViewById(R.id.img_color);
    }
}
