/*
 * Robolectric tests drive the category details list and the wallpaper preview pager by clicking
 * views in the first laid-out page, then check the intents started and the favourite flag kept in
 * Catalog.WALLPAPERS. Each screen test builds its activity through start, finds the first page,
 * and waits on HostScreensTest.awaitImage before clicking. A third test checks the
 * NullPointerException that ItemBinding.bind raises when a required child view is absent, and that
 * its message names that view.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import bindings.ItemBinding;
import com.example.wawallpaperapp.chatwallpapers.R;
import com.example.wawallpaperapp.chatwallpapers.activities.CategoryDetailsActivity;
import data.Catalog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsPreviewTest {
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling the main looper runs the work posted during creation before the activity is
        // returned, so the lists already have children when a test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View page(Activity a, int id) {
        // getChildAt(0) is the first attached child, which is the first page only while nothing
        // has scrolled. It is null if the list laid out no children.
        return ((RecyclerView) a.findViewById(id)).getLayoutManager().getChildAt(0);
    }

    @Test
    public void detailsTapAppliesTheDrawable() throws Exception {
        Activity details = start(CategoryDetailsActivity.class, new Intent().putExtra("categoryname", "Dark"));
        View item = page(details, R.id.categoryWallpapers);
        // The click waits until the image has its drawable, so any loading of the picture has
        // finished first.
        HostScreensTest.awaitImage(item.findViewById(R.id.imageview));
        item.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(R.drawable.wp_night, intent.getIntExtra("wallpaper", 0));
        // The default here is true, so this passes only when the extra is present and set to
        // false.
        assertFalse(intent.getBooleanExtra("isFromColors", true));
    }

    @Test
    public void previewPageFavouriteApplyAndShare() throws Exception {
        Activity preview = start(PreviewActivity.class, new Intent().putExtra("position", 2));
        View page = page(preview, R.id.previewPages);
        HostScreensTest.awaitImage(page.findViewById(R.id.zoomageView));
        page.findViewById(R.id.opt_favorite).performClick();
        assertTrue(Catalog.WALLPAPERS.get(2).favorite);
        // The second click must clear the flag, which shows the button toggles rather than only
        // sets.
        page.findViewById(R.id.opt_favorite).performClick();
        assertFalse(Catalog.WALLPAPERS.get(2).favorite);
        page.findViewById(R.id.opt_apply).performClick();
        // The preview was opened at position 2, and apply must forward that page's drawable,
        // wp_stone.
        assertEquals(R.drawable.wp_stone, shadowOf(preview).getNextStartedActivity().getIntExtra("wallpaper", 0));
        page.findViewById(R.id.opt_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, so that inner intent is
        // unpacked to check for ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void missingChildViewIsNamed() {
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        row.setId(R.id.opt_favorite);
        // A bare LinearLayout has its own id but no children, so binding finds none of the
        // required child views and has to throw.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ItemBinding.bind(row));
        // The pattern makes the whole message end with the resource name opt_favorite, not just a
        // numeric id.
        assertTrue(e.getMessage().matches("Missing required view with ID: .*opt_favorite"));
    }
}
