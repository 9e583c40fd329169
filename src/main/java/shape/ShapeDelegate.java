/*
 * A Drawable that paints a rounded rectangle over its bounds. Every setter writes into the
 * DelegateState and invalidates, and draw reads that state afresh, so a change shows on the next
 * frame. newDrawable copies the fields into a new state, so setters on one instance leave the
 * other unchanged.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import tint.TintAware;

/** Fills its bounds in the shape its model gives, coloured by its tint (white without one). */
public final class ShapeDelegate extends Drawable implements Shapeable, TintAware {
    public final DelegateState constantState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapeDelegate(ShapeAppearanceModel model) {
        this(new DelegateState(model));
    }

    private ShapeDelegate(DelegateState state) {
        constantState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        DelegateState s = constantState;
        // The fill starts as opaque white, so an SRC_IN tint filter turns it into the tint colour.
        paint.setColor(Color.WHITE);
        // Alpha is set after the colour because setColor also resets the paint's alpha to that of
        // the colour.
        paint.setAlpha(s.alpha);
        // An explicit colour filter wins over the tint. With neither, no filter is set and the
        // shape stays white. The tint colour is chosen for the current state and falls back to its
        // default.
        paint.setColorFilter(s.colorFilter != null || s.tint == null ? s.colorFilter
                : new PorterDuffColorFilter(s.tint.getColorForState(getState(), s.tint.getDefaultColor()), s.tintMode));
        // The integer bounds are copied into a reused RectF, so draw allocates nothing for them.
        rect.set(getBounds());
        // The same radius is used on both axes; a cornerSize of 0 draws square corners.
        canvas.drawRoundRect(rect, s.model.cornerSize, s.model.cornerSize, paint);
    }

    @Override
    public boolean isStateful() {
        // Stateful only when a tint exists and itself varies by state, since only then can a state
        // change alter the colour.
        return constantState.tint != null && constantState.tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true makes setState report a change, which leads to a redraw that picks the
        // colour for the new state.
        return isStateful();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        constantState.model = model;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        constantState.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        constantState.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        constantState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        constantState.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The result is reported as translucent because the rounded corners and alpha can leave
        // pixels uncovered or partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /** newDrawable() gives an independent ShapeDelegate with a copy of this state. */
    public static final class DelegateState extends Drawable.ConstantState {
        ShapeAppearanceModel model;
        ColorStateList tint;
        /**
         * With SRC_IN, the tint colour replaces the white fill only where the shape covers.
         */
        PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        ColorFilter colorFilter;
        int alpha = 255;

        DelegateState(ShapeAppearanceModel model) {
            this.model = model;
        }

        @Override
        public Drawable newDrawable() {
            DelegateState copy = new DelegateState(model);
            copy.tint = tint;
            copy.tintMode = tintMode;
            copy.colorFilter = colorFilter;
            copy.alpha = alpha;
            return new ShapeDelegate(copy);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
