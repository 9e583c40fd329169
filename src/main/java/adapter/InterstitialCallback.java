/*
 * Receives the AdError with which an interstitial ad failed.
 */
package adapter;

import error.AdError;

public interface InterstitialCallback {
    void onInterstitialFailed(AdError error);
}
