/*
 * Holds a category row's image and title views, looked up once when the holder is created so every
 * later bind reuses them. Either field is null if the inflated layout lacks the matching ID.
 */
package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wawallpaperapp.chatwallpapers.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView categoryImage;
    public final TextView categoryTitle;

    public CategoryViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.imageViewcategory)
        categoryImage = view.findViewById(R.id.imageViewcategory);

        // Initialize TextView using findViewById (R.id.tvTitle)
        categoryTitle = view.findViewById(R.id.tvTitle);
    }
}
