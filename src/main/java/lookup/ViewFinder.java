package lookup;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    /** Finds the id among the root's children and their descendants, never the root itself. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child itself and its descendants; the first child in order
            // with a match wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
