/*
 * Holds the image view of one slider page, looked up by the sliderImage ID when the page is
 * created; SimpleListAdapter loads each item into it.
 */
package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;

import com.example.wawallpaperapp.chatwallpapers.R;

import slider.SliderViewHolder;

public final class PreviewViewHolder extends SliderViewHolder {
    public final ImageView imageView;

    public PreviewViewHolder(View view) {
        super(view);

        // Initialize ImageView
        this.imageView = view.findViewById(R.id.sliderImage);
    }
}
