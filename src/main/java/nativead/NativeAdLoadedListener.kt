/*
 * Receives a loaded native ad; being a fun interface, a lambda can implement it.
 */
package nativead

import adsinternal.LoadedNativeAd

fun interface NativeAdLoadedListener {
    fun onNativeAdLoaded(nativeAd: LoadedNativeAd)
}
