/*
 * Drawable that forwards drawing, bounds, state, alpha, color filter, tint and shape to the
 * ShapeDelegate in its WrappedDrawableState, drawing only while the state's mutated flag is set.
 * onStateChange recomputes that flag from the state set, and mutate gives this drawable its own
 * state copy.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import tint.TintAware;

import shape.ShapeAppearanceModel;
import shape.Shapeable;

public final class WrappedDrawable extends Drawable implements Shapeable, TintAware {
    public WrappedDrawableState state;

    public WrappedDrawable(WrappedDrawableState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A state built straight from a delegate starts with the flag false, so nothing is drawn
        // until an allowed state set arrives.
        if (this.state.mutated) {
            this.state.drawable.draw(canvas);
        }
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        // Returning the state lets the framework create sibling drawables through newDrawable.
        return this.state;
    }

    @Override
    public final int getOpacity() {
        return this.state.drawable.getOpacity();
    }

    @Override
    public final boolean isStateful() {
        // Always stateful, so state changes that toggle drawing keep arriving.
        return true;
    }

    @Override
    public final Drawable mutate() {
        // Each call builds a new copy with its own delegate, detaching this drawable from others
        // sharing the old state.
        this.state = new WrappedDrawableState(this.state);
        return this;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.state.drawable.setBounds(rect);
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        boolean delegateChanged = this.state.drawable.setState(stateSet);
        if (delegateChanged) {
            changed = true;
        }
        // Returns true when the delegate changed or the flag flipped, so a redraw follows; for
        // example, an unchanged delegate with the flag going from false to true still returns
        // true.
        boolean isStateAllowed = StateUtils.isStateAllowed(stateSet);
        if (this.state.mutated != isStateAllowed) {
            this.state.mutated = isStateAllowed;
        } else {
            if (!delegateChanged) {
                return changed;
            }
        }
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public final void setTint(int tintColor) {
        this.state.drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        this.state.drawable.setTintList(colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.state.drawable.setTintMode(mode);
    }
}
