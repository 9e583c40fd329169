package app.wallpapers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.b1_2;

/**
 * Holds the image and title views of one category item. A missing id leaves that field null
 * instead of failing here.
 */
public final class CategoryViewHolder extends b1_2 {
    public final ImageView categoryImage;
    public final TextView categoryTitle;

    public CategoryViewHolder(View view) {
        super(view);
        // Initialize ImageView using findViewById (R.id.imageViewcategory)
        View findViewById = view.findViewById(2131362165);
        categoryImage = (ImageView) findViewById;

        // Initialize TextView using findViewById (R.id.tvTitle)
        View findViewById2 = view.findViewById(2131362491);
        categoryTitle = (TextView) findViewById2;
    }
}
