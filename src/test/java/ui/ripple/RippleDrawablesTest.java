/*
 * Robolectric tests with native graphics check RippleFactory.create and WrappedDrawable by drawing
 * into small bitmaps and reading single pixels. The ripple test reads the ripple colour from the
 * platform drawable's private state by reflection and measures the inset oval mask. The
 * wrapped-drawable test shows the delegate shape is painted only in pressed or hovered states. It
 * also shows that mutate gives the wrapper its own delegate, which later changes leave the
 * original untouched.
 */
package ui.ripple;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;

import com.example.wawallpaperapp.chatwallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import shape.ShapeAppearanceModel;
import shape.ShapeDelegate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RippleDrawablesTest {
    private static int color(Drawable ripple) {
        // mState and its mColor are private fields of the platform RippleDrawable, so the colour
        // can only be read by reflection.
        Object state = ReflectionHelpers.getField(ripple, "mState");
        return ReflectionHelpers.<ColorStateList>getField(state, "mColor").getDefaultColor();
    }

    private static int pixel(Drawable d, int x, int y) {
        // Each call draws into a new 10x10 bitmap, which starts fully transparent, so any non-zero
        // pixel was painted by the drawable.
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void createTakesThemeColourOrTransparentWithInsetOvalMask() {
        Context app = RuntimeEnvironment.getApplication();
        RippleDrawable ripple = (RippleDrawable) RippleFactory.create(new ContextThemeWrapper(app, R.style.AppTheme), 5);
        // Under AppTheme the ripple comes out as black at alpha 0x1F, while the plain platform
        // Theme below gives transparent.
        assertEquals(0x1F000000, color(ripple));
        InsetDrawable mask = (InsetDrawable) ripple.findDrawableByLayerId(android.R.id.mask);
        mask.setBounds(0, 0, 40, 40);
        GradientDrawable oval = (GradientDrawable) mask.getDrawable();
        // With 40x40 bounds and an inset of 5 on every side, the oval spans 5 to 35, which is
        // 30x30.
        assertEquals(new Rect(5, 5, 35, 35), oval.getBounds());
        assertEquals(GradientDrawable.OVAL, oval.getShape());
        assertEquals(Color.TRANSPARENT, color(RippleFactory.create(new ContextThemeWrapper(app, android.R.style.Theme), 5)));
    }

    @Test
    public void wrappedDrawsDelegateOnlyWhenInteractedAndMutateCopiesIt() {
        ShapeDelegate delegate = new ShapeDelegate(new ShapeAppearanceModel(0));
        WrappedDrawable wrapped = new WrappedDrawable(new WrappedDrawableState(delegate));
        wrapped.setBounds(0, 0, 10, 10);
        wrapped.setTint(Color.RED);
        wrapped.setShapeAppearanceModel(new ShapeAppearanceModel(5));
        // Bounds, tint and shape are set, but nothing is drawn until a pressed or hovered state is
        // set, so the centre pixel is still 0.
        assertEquals(0, pixel(wrapped, 5, 5));
        int enabled = android.R.attr.state_enabled;
        assertTrue(wrapped.setState(new int[] {enabled, android.R.attr.state_pressed}));
        assertEquals(Color.RED, pixel(wrapped, 5, 5));
        // The corner stays clear while the centre is red, so the drawn shape does not fill the
        // whole bounds.
        assertEquals(0, pixel(wrapped, 0, 0));

        // After mutate the wrapper holds its own delegate, so the bounds and tint set below must
        // not reach the original, which still paints red at (5,5).
        wrapped.mutate();
        assertNotSame(delegate, wrapped.state.drawable);
        wrapped.setBounds(0, 0, 8, 8);
        wrapped.setTint(Color.BLUE);
        assertEquals(Color.BLUE, pixel(wrapped, 4, 4));
        assertEquals(Color.RED, pixel(delegate, 5, 5));
        // Alpha 0 hides the drawing completely. It is restored to 255 before the hovered check, so
        // only the state decides what is drawn.
        wrapped.setAlpha(0);
        assertEquals(0, pixel(wrapped, 4, 4));
        wrapped.setAlpha(255);
        wrapped.setState(new int[] {enabled, android.R.attr.state_hovered});
        assertEquals(Color.BLUE, pixel(wrapped, 4, 4));
        // With only enabled left, neither pressed nor hovered applies and the drawing clears; true
        // means the change affects what is drawn.
        assertTrue(wrapped.setState(new int[] {enabled}));
        assertEquals(0, pixel(wrapped, 4, 4));
    }
}
