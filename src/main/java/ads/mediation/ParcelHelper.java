package ads.mediation;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layouts shared by the proxies and stubs: a nullable parcelable is an int marker (0 or 1)
 * followed by its contents.
 */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        // A null bundle becomes marker 0, like any other parcelable.
        writeParcelable(parcel, bundle);
    }

    public static void writeNullableInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Skips whatever follows the last argument read. */
    public static void skipHeader(Parcel parcel) {
        // Jumps to the end of the data, so later reads find nothing left.
        parcel.setDataPosition(parcel.dataSize());
    }
}
