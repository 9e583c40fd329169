/*
 * Binder proxy for a banner callback interface, declaring no methods of its own.
 */
package ads.mediation;

import android.os.IBinder;

public final class BannerCallbackProxy extends BinderProxy {
    public BannerCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
