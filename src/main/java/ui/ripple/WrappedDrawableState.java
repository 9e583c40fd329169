/*
 * Constant state for WrappedDrawable, holding the ShapeDelegate and the draw flag. newDrawable
 * goes through the copy constructor, so each new drawable gets a freshly built delegate.
 */
package ui.ripple;

import android.graphics.drawable.Drawable;

import shape.ShapeDelegate;

public final class WrappedDrawableState extends Drawable.ConstantState {

    public final ShapeDelegate drawable;

    public boolean mutated;

    public WrappedDrawableState(WrappedDrawableState clippingDrawableState) {
        // The delegate is built from the source delegate's constant state instead of reusing the
        // source instance, while the flag is copied as is.
        this.drawable = (ShapeDelegate) clippingDrawableState.drawable.constantState.newDrawable();
        this.mutated = clippingDrawableState.mutated;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new WrappedDrawable(new WrappedDrawableState(this));
    }

    public WrappedDrawableState(ShapeDelegate shapeDelegate) {
        this.drawable = shapeDelegate;
        this.mutated = false;
    }
}
