package helpers;

import android.app.Activity;

import functions.Action;

public final class ActionRunner {
    /** Runs the action on the activity's UI thread. */
    public static void run(Activity activity, Action action) {
        activity.runOnUiThread(action::invoke);
    }
}
