/*
 * Receives the AdError with which an app-open ad failed.
 */
package adapter;

import error.AdError;

public interface AppOpenCallback {
    void onAppOpenAdFailed(AdError error);
}
