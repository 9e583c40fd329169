/*
 * Makes calls on a remote IBinder, each stamped with one descriptor. obtainParcel writes the
 * interface token, the caller appends the arguments, and then hands the parcel to
 * transactForResult or transactOneway, which both recycle it.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: calls carry the descriptor as their interface token.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The caller reads and recycles the returned reply; on failure the reply is recycled here
     * before the exception is rethrown.
     */
    public final Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting and gets no reply.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
