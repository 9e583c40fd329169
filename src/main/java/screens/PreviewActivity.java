/*
 * Shows Catalog.WALLPAPERS as full-size pages in a RecyclerView and jumps to the requested page.
 */
package screens;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpapers.adapters.ColorsAdapter;
import com.example.wawallpaperapp.chatwallpapers.R;
import data.Catalog;

/** Swipeable pages of the home wallpaper list, starting at the item given as "position". */
public class PreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        RecyclerView pages = findViewById(R.id.previewPages);
        pages.setAdapter(new ColorsAdapter(this, Catalog.WALLPAPERS));
        // Makes each fling settle on a single page, which gives pager-like swiping.
        new PagerSnapHelper().attachToRecyclerView(pages);
        // A missing extra falls back to 0, the first wallpaper; scrollToPosition jumps there
        // without animation.
        pages.scrollToPosition(getIntent().getIntExtra("position", 0));
    }
}
