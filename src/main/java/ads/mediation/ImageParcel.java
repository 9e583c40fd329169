/*
 * Answers binder calls for one image's drawable, uri, scale, width and height, as codes 1 to 5 in
 * that order; the getters return the same values.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import dynamic.ObjectWrapper;

/**
 * Serves one image's values over a binder.
 */
public final class ImageParcel extends BinderStub implements NativeAdImage {
    private final Drawable src;
    private final double maxScale;
    private final int width;
    private final int height;
    private final Uri localUri;

    public ImageParcel(Drawable src, double maxScale, int width, int height, Uri localUri) {
        super(DESCRIPTOR);
        this.src = src;
        this.maxScale = maxScale;
        this.width = width;
        this.height = height;
        this.localUri = localUri;
    }

    @Override
    public Drawable getDrawable() {
        return src;
    }

    @Override
    public Uri getUri() {
        return localUri;
    }

    @Override
    public double getScale() {
        return maxScale;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        // An unknown code returns false, and the transaction then counts as unhandled.
        if (code < 1 || code > 5) {
            return false;
        }
        // This must come first, because the proxy reads the exception header before the value.
        reply.writeNoException();
        switch (code) {
            case 1:
                // Wrapped in an ObjectWrapper, the drawable can be unwrapped only inside this
                // process.
                ParcelHelper.writeNullableInterface(reply, new ObjectWrapper(src));
                break;
            case 2:
                // Writes a 0 or 1 marker ahead of the uri.
                ParcelHelper.writeParcelable(reply, localUri);
                break;
            case 3:
                reply.writeDouble(maxScale);
                break;
            case 4:
                reply.writeInt(width);
                break;
            // Only code 5 remains after the range check.
            default:
                reply.writeInt(height);
        }
        return true;
    }
}
