package contentinfo

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

// The payload a view receives and its delivery are androidx.core's; core 1.6.0 builds the same
// compat form on every API level.
typealias ContentInfoBuilder = ContentInfoCompat.Builder
/**
 * All three names refer to the same builder, so they are interchangeable.
 */
typealias PlatformContentInfoBuilder = ContentInfoCompat.Builder
typealias CompatContentInfoBuilder = ContentInfoCompat.Builder
typealias ViewContentHelper = ViewCompat
