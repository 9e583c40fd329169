/*
 * Inflates the home layout, attaches one adapter to each list from Catalog data or the colors
 * array, and then places SavedStatusesFragment in savedContainer.
 */
package screens;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.wallpapers.adapters.CategoryAdapter;
import app.wallpapers.adapters.ColorsAdapter;
import app.wallpapers.adapters.ContentAdapter;
import app.wallpapers.adapters.SimpleListAdapter;
import com.example.wawallpaperapp.chatwallpapers.R;
import data.Catalog;

/** Home screen: slider, categories, colours, wallpaper list and the saved list container. */
public class HostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the lookups below. Their casts rely on activity_host holding these
        // ids with these view types.
        setContentView(R.layout.activity_host);
        ((ViewPager) findViewById(R.id.slider)).setAdapter(new SimpleListAdapter(this, Catalog.SLIDES));
        ((RecyclerView) findViewById(R.id.categoryList)).setAdapter(new CategoryAdapter(Catalog.CATEGORIES, this, true));
        ((RecyclerView) findViewById(R.id.colorList)).setAdapter(new ColorsAdapter(getResources().getStringArray(R.array.colors), this));
        ((RecyclerView) findViewById(R.id.wallpaperList)).setAdapter(new ContentAdapter(Catalog.WALLPAPERS, this));
        // replace removes any fragment already in savedContainer before adding the new one. commit
        // schedules the change rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.savedContainer, new fragments.SavedStatusesFragment()).commit();
    }
}
