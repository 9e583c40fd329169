package helpers;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActionRunner {
    /** Runs the action on the activity's UI thread. */
    public static void run(Activity activity, Function0<Object> action) {
        // Runs at once when already on the UI thread, else posts it.
        activity.runOnUiThread(action::invoke);
    }
}
