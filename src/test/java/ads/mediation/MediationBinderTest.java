/*
 * Checks that mediation objects behave the same across Binder as in-process. Attribution images
 * and native-ad fields are read back through transaction codes. Load failures are routed by ad
 * type to the matching callback interface or listener. The unified failure callback insists on the
 * main thread. remote() hides the local interface, so proxies built on it must marshal through
 * Parcels, and a null target makes every call a dead-object failure.
 */
package ads.mediation;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.view.View;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adapter.MediationAdapterBase;
import client.AdResponse;
import com.google.ads.mediation.AttributionInfoBinder;
import com.google.ads.mediation.UnifiedNativeAdMapper;
import dynamic.ObjectWrapper;
import error.AdError;
import registry.ViewRegistry;
import tracking.ViewTracker;

@RunWith(RobolectricTestRunner.class)
public class MediationBinderTest {
    /**
     * Listener callbacks are appended here in the order they arrive, so assertions check both
     * content and order.
     */
    final List<Object> calls = new ArrayList<>();
    final MediationListener listener = new MediationListener() {
        public void onResponseReceived(AdResponse r) { calls.add(r.code); }
        public void onErrorMessage(String m, int c) { calls.add(m + c); }
        public void onErrorCode(int c) { calls.add(c); }
        public IBinder asBinder() { return null; }
    };
    /**
     * Error code 3, message "no fill" and domain "ads"; every failure assertion below traces back
     * to these three values.
     */
    final AdError error = new AdError(3, "no fill", "ads");

    // no local interface, as if remote; dead if to is null
    static Binder remote(IBinder to) {
        return new Binder() {
            @Override protected boolean onTransact(int c, Parcel d, Parcel r, int f) throws RemoteException {
                // A dead target makes the proxy's transact fail, which the second half of
                // attributionInfoOverBinder expects to end in empty results rather than an
                // exception.
                if (to == null) throw new DeadObjectException();
                return to.transact(c, d, r, f);
            }
        };
    }

    @Test public void attributionInfoOverBinder() {
        ColorDrawable d = new ColorDrawable(1);
        Uri uri = Uri.parse("file:///a");
        // The first image is passed as a local object and the second through remote(), so both the
        // in-process path and the Parcel path are covered.
        NativeAdLoadHandler h = new NativeAdLoadHandler(new AttributionInfoProxy(new AttributionInfoBinder("Ad",
                Arrays.asList(new ImageParcel(d, 1.5, 8, 4, uri), remote(new ImageParcel(d, 2, 16, 9, null))))));
        assertEquals("Ad", h.extra);
        List<String> got = new ArrayList<>();
        // Each image is flattened to "src localUri" followed by scale, width and height, e.g. 1.5,
        // 8, 4 gives "1.584" and the remote image gives "null2.0169".
        for (MediationImage m : (List<MediationImage>) h.result) got.add(m.src + " " + m.localUri + m.maxScale + m.imageWidth + m.imageHeight);
        assertEquals(Arrays.asList(d + " " + uri + "1.584", d + " null2.0169"), got);

        // With a dead binder, the handler ends with an empty extra string and an empty image list.
        h = new NativeAdLoadHandler(new AttributionInfoProxy(remote(null)));
        assertEquals("", h.extra);
        assertEquals(0, ((List) h.result).size());
    }

    @Test public void loadFailures() throws Exception {
        // Type 2 goes through the app-open callback and type 3 through the interstitial callback;
        // both must see the same Parcel.
        for (int type = 2; type <= 3; type++) {
            List<Object> got = new ArrayList<>();
            BinderStub callback = new BinderStub("com.google.android.gms.ads.internal.mediation.client.rtb."
                    + (type == 2 ? "IAppOpenCallback" : "IInterstitialCallback")) {
                @Override public boolean onTransact(int code, Parcel data, Parcel reply) {
                    // A leading 1 marks a non-null parcelable before the AdResponse fields.
                    assertEquals(1, data.readInt());
                    AdResponse r = AdResponse.CREATOR.createFromParcel(data);
                    // addAll returns true because five items are added, so the stub reports the
                    // transaction as handled.
                    return got.addAll(Arrays.asList(code, reply, r.code, r.message, r.domain));
                }
            };
            IInterface proxy = type == 2 ? new AppOpenAdProxy(callback) : new InterstitialAdProxy(callback);
            new NativeAdLoadHandler(null, proxy, null, type).handleLoadResult(error);
            // Code 4 arrives with a null reply Parcel, followed by the error's code, message and
            // domain.
            assertEquals(Arrays.asList(4, null, 3, "no fill", "ads"), got);
        }
        // Type 1 with a listener reports through three listener calls instead of a Binder
        // callback, and also logs under the "Ads" tag.
        new NativeAdLoadHandler(null, listener, new MediationAdapterBase() {}, 1).handleLoadResult(error);
        assertEquals(Arrays.asList(3, "no fill3", 3), calls);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("ErrorCode = 3. ErrorMessage = no fill"));

        calls.clear();
        NativeAdLoadHandler h = new NativeAdLoadHandler(listener);
        String[] thrown = new String[1];
        // The call runs on a second thread, and join() makes the exception message visible before
        // the assertion.
        Thread t = new Thread(() -> {
            try { h.onUnifiedAdFailed(error); } catch (IllegalStateException e) { thrown[0] = e.getMessage(); }
        });
        t.start();
        t.join();
        assertEquals("#008 Must be called on the main UI thread.", thrown[0]);
        // On the test's main thread, the same call succeeds and delivers only the error code.
        h.onUnifiedAdFailed(error);
        assertEquals(Arrays.asList(3), calls);
    }

    /**
     * Writes the mapper's interface token and wraps each argument as a strong binder. Transact
     * must return true exactly for codes up to 25. readException rethrows anything the stub wrote
     * into the reply.
     */
    static Parcel call(Binder stub, int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        for (Object o : args) data.writeStrongBinder(new ObjectWrapper(o));
        assertEquals(code <= 25, stub.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test public void nativeAdMapperOverBinder() throws Exception {
        UnifiedNativeAdMapper ad = new UnifiedNativeAdMapper();
        // Each string field's value is the text of the code that returns it, so the loop below can
        // compare code and value directly.
        ad.headline = "2"; ad.body = "4"; ad.callToAction = "6"; ad.advertiser = "7"; ad.store = "9"; ad.price = "10";
        ad.icon = new MediationImage(new ImageParcel(null, 1, 5, 6, null));
        ad.mediatedAd = "mediated";
        ad.extras = new Bundle();
        ad.extras.putString("x", "y");
        ad.overrideImpressionRecording = true;
        UnifiedNativeAdMapperStub stub = new UnifiedNativeAdMapperStub(ad);
        for (int c : new int[] {2, 4, 6, 7, 9, 10}) assertEquals("" + c, call(stub, c).readString());
        // Code 3 gives an empty list because no images were set.
        assertEquals(0, call(stub, 3).readArrayList(null).size());
        // The icon comes back as a binder whose local interface is a NativeAdImage with the width
        // 5 set above.
        assertEquals(5, ((NativeAdImage) call(stub, 5).readStrongBinder().queryLocalInterface(NativeAdImage.DESCRIPTOR)).getWidth());
        // Code 8 yields -1.0 for the unset double field.
        assertEquals(-1.0, call(stub, 8).readDouble(), 0);
        assertEquals("mediated", ObjectWrapper.unwrap(ObjectWrapper.asInterface(call(stub, 15).readStrongBinder())));
        Parcel p = call(stub, 16);
        // Code 16 writes 1 before the extras Bundle, so reading both gives "1" plus "y".
        assertEquals("1y", p.readInt() + Bundle.CREATOR.createFromParcel(p).getString("x"));
        assertEquals(1, call(stub, 17).readInt());
        // Code 18 reports 0 for the flag left at its default.
        assertEquals(0, call(stub, 18).readInt());
        View root = new View(RuntimeEnvironment.getApplication());
        Object entry = new Object();
        ViewRegistry.views.put(root, entry);
        // Code 21 gets the root view and two maps; the entry registered for that view in
        // ViewRegistry must end up in ViewTracker.tracked.
        call(stub, 21, root, new HashMap<>(), new HashMap<>());
        assertTrue(ViewTracker.tracked.contains(entry));
        assertEquals(0f, call(stub, 25).readFloat(), 0);
        // Code 26 is past the last handled code, so call asserts that transact returns false.
        call(stub, 26);
    }
}
