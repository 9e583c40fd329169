package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads colour resources through AppCompat, which also reads colour state list files on old APIs. */
public final class ColorResources {
    /**
     * Static helpers only, so it is never instantiated.
     */
    private ColorResources() {}

    public static ColorStateList getColorStateList(Context context, int id) {
        // Throws when the id names no colour resource.
        return AppCompatResources.getColorStateList(context, id);
    }
}
