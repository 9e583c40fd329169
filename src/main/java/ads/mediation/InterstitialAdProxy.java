/*
 * A BinderProxy whose calls carry the interstitial callback descriptor as their interface token.
 */
package ads.mediation;

import android.os.IBinder;

public final class InterstitialAdProxy extends BinderProxy {
    public InterstitialAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }
}
