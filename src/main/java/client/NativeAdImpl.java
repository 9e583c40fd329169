/*
 * A marker binder interface for a native ad that declares no calls.
 */
package client;

import android.os.IInterface;

public interface NativeAdImpl extends IInterface {
}
