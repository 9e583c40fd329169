/*
 * Reads an ad image's values from a remote NativeAdImage, with one transaction per getter. Each
 * getter sends the code that ImageParcel answers, reads one value from the reply, and then
 * recycles the reply.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class NativeAdImageProxy extends BinderProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }

    /**
     * Sends only the interface token; transactForResult recycles the parcel and rethrows remote
     * exceptions.
     */
    private Parcel call(int code) throws RemoteException {
        return transactForResult(obtainParcel(), code);
    }

    @Override
    public Drawable getDrawable() throws RemoteException {
        Parcel reply = call(1);
        // Gives null when the binder is null or comes from another process, since only a local
        // ObjectWrapper unwraps.
        Drawable drawable = (Drawable) ObjectWrapper.unwrap(ObjectWrapper.asInterface(reply.readStrongBinder()));
        reply.recycle();
        return drawable;
    }

    @Override
    public Uri getUri() throws RemoteException {
        Parcel reply = call(2);
        // A 0 marker means there is no uri; otherwise the uri follows, in the layout that
        // ParcelHelper.writeParcelable writes.
        Uri uri = reply.readInt() == 0 ? null : Uri.CREATOR.createFromParcel(reply);
        reply.recycle();
        return uri;
    }

    @Override
    public double getScale() throws RemoteException {
        Parcel reply = call(3);
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public int getWidth() throws RemoteException {
        Parcel reply = call(4);
        int width = reply.readInt();
        reply.recycle();
        return width;
    }

    @Override
    public int getHeight() throws RemoteException {
        Parcel reply = call(5);
        int height = reply.readInt();
        reply.recycle();
        return height;
    }
}
