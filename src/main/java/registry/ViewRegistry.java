package registry;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Root views of shown native ads, each with its tracking entry.
 */
public final class ViewRegistry {
    /**
     * Weak keys: an entry goes once its view is no longer strongly reachable.
     */
    public static final Map<View, Object> views = new WeakHashMap<>();
}
