/*
 * Receives the outcome of an ad load as a single AdError.
 */
package adapter;

import error.AdError;

public interface AdLoadCallback {
    void handleLoadResult(AdError error);
}
