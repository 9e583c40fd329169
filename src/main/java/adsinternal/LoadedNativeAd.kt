package adsinternal

/** A native ad as the ad network hands it over once loaded. */
class LoadedNativeAd(val headline: String?)
