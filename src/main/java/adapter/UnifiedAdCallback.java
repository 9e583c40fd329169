/*
 * Receives the AdError with which a unified ad failed.
 */
package adapter;

import error.AdError;

public interface UnifiedAdCallback {
    void onUnifiedAdFailed(AdError error);
}
