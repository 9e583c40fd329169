package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.example.wawallpaperapp.chatwallpapers.R;

import compat.ColorResources;
import theme.AttributeResolver;

/**
 * Builds ripple drawables bounded by an oval mask.
 */
public abstract class RippleFactory {
    public static Drawable create(Context context, int inset) {
        return buildRippleDrawable(context, inset);
    }

    /**
     * The inset is in pixels and is applied equally to all four sides of the oval.
     */
    private static Drawable buildRippleDrawable(Context context, int inset) {
        // White oval used as the ripple mask
        GradientDrawable ring = new GradientDrawable();
        ring.setColor(-1); // white fill
        ring.setShape(GradientDrawable.OVAL);

        // Inset the oval by the same amount on every side
        InsetDrawable insetRing = new InsetDrawable(ring, inset, inset, inset, inset);

        // Fallback ripple color when the theme gives none
        ColorStateList transparentColor = ColorStateList.valueOf(Color.TRANSPARENT);

        // Try to resolve the ripple color from the theme
        TypedValue colorTypedValue = AttributeResolver.resolveAttribute(
                context, R.attr.rippleColor);
        ColorStateList resolvedColor = null;
        // A resource id takes precedence over inline data. A color resource is loaded through
        // ColorResources; a literal color becomes a single-color list.
        if (colorTypedValue != null && colorTypedValue.resourceId != 0) {
            resolvedColor = ColorResources.getColorStateList(context, colorTypedValue.resourceId);
        } else if (colorTypedValue != null) {
            resolvedColor = ColorStateList.valueOf(colorTypedValue.data);
        }

        // If the attribute is missing, or ColorResources returns null, the ripple color is
        // transparent.
        if (resolvedColor == null) {
            resolvedColor = transparentColor;
        }

        // With null content only the ripple itself is drawn, and the mask limits it to the inset
        // oval.
        return new RippleDrawable(resolvedColor, null, insetRing);
    }
}
