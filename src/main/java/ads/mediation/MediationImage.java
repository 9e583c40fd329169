/*
 * Copies the five values of a NativeAdImage when constructed. On a proxy each getter is one binder
 * call, so building one costs five round trips, and any RemoteException stops construction.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

/**
 * An ad image's values, read once from its NativeAdImage.
 */
public final class MediationImage {
    public final Drawable src;
    public final double maxScale;
    public final int imageWidth;
    public final int imageHeight;
    public final Uri localUri;

    public MediationImage(NativeAdImage image) throws RemoteException {
        this.src = image.getDrawable();
        this.localUri = image.getUri();
        this.maxScale = image.getScale();
        this.imageWidth = image.getWidth();
        this.imageHeight = image.getHeight();
    }
}
