/*
 * Holds the single image view of a mode-0 ContentAdapter row, found once by the imageview ID;
 * ContentAdapter loads an integer resource into it.
 */
package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wawallpaperapp.chatwallpapers.R;

public final class HomeImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public HomeImageViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.imageview)
        this.imageView = view.findViewById(R.id.imageview);
    }
}
