// Stand-in for the native-ads template library's TemplateView: a view that shows the loaded ad's text.
package com.google.android.ads.nativetemplates

import adsinternal.LoadedNativeAd
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TemplateView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setNativeAd(nativeAd: LoadedNativeAd) {
        // Shows only the headline, unlike the library view, which fills its whole template.
        text = nativeAd.headline
    }
}
