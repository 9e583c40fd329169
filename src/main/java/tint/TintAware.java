package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A drawable that takes a tint. */
public interface TintAware {
    /**
     * One colour for every state; setTintList gives per-state colours.
     */
    void setTint(int tint);

    void setTintList(ColorStateList tint);

    void setTintMode(PorterDuff.Mode tintMode);
}
