/*
 * Wraps any object in a local Binder, so that it can travel in a binder call and be unwrapped in
 * the same process.
 */
package dynamic;

import android.os.Binder;
import android.os.IBinder;

/**
 * Passes an object through a binder call within one process.
 */
public final class ObjectWrapper extends Binder implements IObjectWrapper {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        // For a binder from another process, queryLocalInterface gives null, so unwrap then also
        // returns null.
        return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).wrapped : null;
    }
}
