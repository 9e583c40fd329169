/*
 * Robolectric tests cover the host screen's slider, category list, colour list and wallpaper list,
 * each starting from a HostActivity that setUp builds before draining the main looper. Helpers
 * fetch a list row by adapter position, pop the next started intent, and poll until an ImageView
 * gets a drawable; DetailsPreviewTest also uses the polling helper. The tests click rows and check
 * the intents they launch, the debounce on category taps, the video badge across a rebind, and
 * favourite toggling against Catalog.WALLPAPERS. A final check makes sure that scrolling the page
 * lays out every wallpaper row.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.example.wawallpaperapp.chatwallpapers.R;
import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity;
import com.example.wawallpaperapp.chatwallpapers.activities.CategoryDetailsActivity;
import data.Catalog;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {
    /**
     * This is rebuilt before each test, so every test starts from a freshly created activity.
     */
    private HostActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The loop polls up to 200 times, idling the looper and sleeping 20 ms each round, so an image
     * has roughly 200 × 20 ms = 4 s to appear before the assertion fails.
     */
    static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }

    private View row(int list, int position) {
        // findViewByPosition gives null for a position with no laid-out row, so callers get null
        // for rows that are off screen.
        return ((RecyclerView) host.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private Intent next() {
        // Each call takes one intent from the shadow's queue, so null means nothing was started
        // since the previous call.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void sliderShowsItsPages() throws Exception {
        ViewPager slider = host.findViewById(R.id.slider);
        assertEquals(3, slider.getAdapter().getCount());
        awaitImage(slider.findViewById(R.id.sliderImage));
    }

    @Test
    public void categoryTapOpensDetailsOncePerDebounce() throws Exception {
        View item = row(R.id.categoryList, 1);
        assertEquals("Abstract", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        awaitImage(item.findViewById(R.id.imageViewcategory));
        item.performClick();
        Intent intent = next();
        assertEquals(CategoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Abstract", intent.getStringExtra("categoryname"));
        // A second tap straight after the first must start nothing, because the debounce has
        // disabled the item.
        item.performClick();
        assertNull(next());
        // Moving the looper clock 500 ms ahead runs the delayed re-enable, after which a third tap
        // starts the activity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(item.isEnabled());
        item.performClick();
        assertNotNull(next());
    }

    @Test
    public void colourTapOpensApplyWithTheColour() {
        View item = row(R.id.colorList, 2);
        // Row 2 must show the colour parsed from the same hex text that the click sends as the
        // color extra.
        assertEquals(Color.parseColor("#9C27B0"), ((ColorDrawable) item.findViewById(R.id.img_color).getBackground()).getColor());
        item.performClick();
        Intent intent = next();
        assertEquals(ApplyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("#9C27B0", intent.getStringExtra("color"));
        assertTrue(intent.getBooleanExtra("isFromColors", false));
    }

    @Test
    @Config(qualifiers = "h640dp") // leaves the list less than its height on the first page
    public void wallpaperListBadgeFavouriteAndPreview() throws Exception {
        // Row 0 is expected to be an image and row 1 a video, which the two badge assertions below
        // confirm.
        View image = row(R.id.wallpaperList, 0), video = row(R.id.wallpaperList, 1);
        awaitImage(video.findViewById(R.id.imageTab));
        assertEquals(View.GONE, image.findViewById(R.id.imvt).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.imvt).getVisibility());
        RecyclerView list = host.findViewById(R.id.wallpaperList); // the image row's holder, recycled
        // Binding the image row's holder to position 1 checks that a holder reused for a video
        // item shows the badge, so a bind must also make it visible, not only hide it.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(image), 1);
        assertEquals(View.VISIBLE, image.findViewById(R.id.imvt).getVisibility());
        ImageView fav = video.findViewById(R.id.selfie);
        fav.performClick();
        assertTrue(Catalog.WALLPAPERS.get(1).favorite);
        // getCreatedFromResId names the resource the drawable was built from, so the icon is
        // checked as fav_on and not just as non-null.
        assertEquals(R.drawable.fav_on, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertFalse(Catalog.WALLPAPERS.get(1).favorite);
        assertEquals(R.drawable.fav_off, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // Clicking the card rather than the star must open the preview at this row's adapter
        // position.
        video.findViewById(R.id.card).performClick();
        Intent intent = next();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        ((View) host.findViewById(R.id.hostContent).getParent()).scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // After the outer scroll moves down and the looper idles, every catalog index must have a
        // laid-out row.
        for (int i = 0; i < Catalog.WALLPAPERS.size(); i++) assertNotNull(row(R.id.wallpaperList, i));
    }
}
