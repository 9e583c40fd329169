/*
 * Client-side binder proxy for a remote attribution-info interface. Each getter sends a request
 * parcel carrying no arguments with its own transaction code, reads one value from the reply and
 * recycles the reply.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BinderProxy {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }

    public final String getAttributionText() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = transactForResult(data, 2);
        String text = reply.readString();
        reply.recycle();
        return text;
    }

    public final ArrayList getImages() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = transactForResult(data, 3);
        // Elements come back untyped; NativeAdLoadHandler treats each IBinder element as an image.
        ArrayList images = reply.readArrayList(ParcelHelper.classLoader);
        reply.recycle();
        return images;
    }
}
