package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes from a context's theme. */
public final class AttributeResolver {
    private AttributeResolver() {}

    /** The theme's value for attr (references resolved), or null when the theme doesn't set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The true argument follows references to the final value; a false return from
        // resolveAttribute becomes null.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
