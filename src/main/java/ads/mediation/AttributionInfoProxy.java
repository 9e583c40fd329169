package ads.mediation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Client proxy for IAttributionInfo. Code 2 returns the attribution text and code 3 returns the
 * image list.
 */
public final class AttributionInfoProxy extends BinderProxy {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }

    public final String getAttributionText() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel transactForResult = transactForResult(obtainParcel, 2);
        String readString = transactForResult.readString();
        // The reply is recycled once read, so nothing may be kept from it beyond the returned
        // value.
        transactForResult.recycle();
        return readString;
    }

    public final ArrayList getImages() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel transactForResult = transactForResult(obtainParcel, 3);
        // List elements are unmarshalled with ParcelHelper.classLoader, so their classes must be
        // visible to it.
        ArrayList readArrayList = transactForResult.readArrayList(ParcelHelper.classLoader);
        transactForResult.recycle();
        return readArrayList;
    }
}
