/*
 * Sends ad messages to logcat under the one tag "Ads": errors with their cause, info lines, and
 * warnings for caught throwables.
 */
package ads.mediation;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable error) {
        Log.w(TAG, error);
    }
}
