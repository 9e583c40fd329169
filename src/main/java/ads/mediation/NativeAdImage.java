/*
 * Describes an ad image that is reached over binder. ImageParcel serves it and NativeAdImageProxy
 * reads it, and both use DESCRIPTOR as the interface token.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * INativeAdImage: codes 1 to 5 answer the drawable, uri, scale, width and height.
 */
public interface NativeAdImage extends IInterface {
    /**
     * Both sides must agree on this string.
     */
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    Drawable getDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
