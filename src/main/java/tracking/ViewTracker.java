/*
 * Keeps entries in a set backed by a WeakHashMap, so an entry drops out once nothing else
 * references it; track ignores null.
 */
package tracking;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The entries whose views are tracked.
 */
public final class ViewTracker {
    public static final Set<Object> tracked = Collections.newSetFromMap(new WeakHashMap<>());

    public static void track(Object entry) {
        if (entry != null) {
            tracked.add(entry);
        }
    }
}
