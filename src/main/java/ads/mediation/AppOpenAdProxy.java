/*
 * A BinderProxy whose calls carry the app-open callback descriptor as their interface token.
 */
package ads.mediation;

import android.os.IBinder;

public final class AppOpenAdProxy extends BinderProxy {
    public AppOpenAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback", 0);
    }
}
