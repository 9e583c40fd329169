/*
 * Implements several ad-load callback interfaces in one class, where the type field picks the role
 * an instance plays and how target, result and extra are read. Type 0 fills attribution text and
 * an image list from a remote attribution proxy. Type 1 wraps a listener, type 4 holds three empty
 * lists and type 5 holds two result holders. The four-argument constructor takes any type, and
 * handleLoadResult treats 2 and 3 as app-open and interstitial proxies. handleLoadResult routes a
 * load error by type, while the three failure callbacks forward the error's response to the
 * listener on the main thread; remote-call failures are logged rather than propagated.
 */
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adapter.AdLoadCallback;
import adapter.AppOpenCallback;
import adapter.InterstitialCallback;
import adapter.MediationAdapterBase;
import adapter.UnifiedAdCallback;
import client.AdResponse;
import error.AdError;
import result.ResultHolder;
import threading.ThreadGuard;

public final class NativeAdLoadHandler implements AdLoadCallback, UnifiedAdCallback, AppOpenCallback, InterstitialCallback {

    /**
     * Set once per constructor; decides which branch handleLoadResult takes and what target,
     * result and extra are cast to.
     */
    public final int type;
    public final Object target;
    public Object result;
    public Object extra;

    /**
     * Type 4 role: target, result and extra each start as a separate empty list.
     */
    public NativeAdLoadHandler() {
        this.type = 4;
        this.target = new ArrayList();
        this.result = new ArrayList();
        this.extra = new ArrayList();
    }

    public NativeAdLoadHandler(AttributionInfoProxy attrInfoProxy) {
        this.type = 0;
        this.result = new ArrayList();
        this.target = attrInfoProxy;
        String attributionText;
        try {
            // A failed remote read is logged and the text falls back to empty, so construction
            // still completes.
            attributionText = attrInfoProxy.getAttributionText();
        } catch (RemoteException exception) {
            AdLog.logError("", exception);
            attributionText = "";
        }
        this.extra = attributionText;
        try {
            // Only IBinder elements become images; any other element in the list is skipped.
            ArrayList images = attrInfoProxy.getImages();
            for (Object imageBinder : images) {
                NativeAdImage nativeImage = null;
                if (imageBinder instanceof IBinder) {
                    IBinder binder = (IBinder) imageBinder;
                    if (binder != null) {
                        // A binder from the same process returns its local object, which is used
                        // directly; otherwise a proxy is built to forward calls to the remote
                        // image.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (localInterface instanceof NativeAdImage) {
                            nativeImage = (NativeAdImage) localInterface;
                        } else {
                            nativeImage = new NativeAdImageProxy(binder);
                        }
                    }
                }
                if (nativeImage != null) {
                    ((List) this.result).add(new MediationImage(nativeImage));
                }
            }
        } catch (RemoteException exception2) {
            // A failed image fetch is logged, and result keeps whatever images were added before
            // the failure.
            AdLog.logError("", exception2);
        }
    }

    /**
     * Listener-only role; result and extra stay null.
     */
    public NativeAdLoadHandler(MediationListener listener) {
        this.type = 1;
        this.target = listener;
    }

    /**
     * Type is taken as given; handleLoadResult expects target to be an app-open proxy for 2 and an
     * interstitial proxy for 3.
     */
    public NativeAdLoadHandler(BinderStub stub, IInterface delegate, Object payload, int type) {
        this.type = type;
        this.extra = stub;
        this.target = delegate;
        this.result = payload;
    }

    /**
     * Type 5 role holding two result holders; extra stays null.
     */
    public NativeAdLoadHandler(ResultHolder first, ResultHolder second) {
        this.type = 5;
        this.target = first;
        this.result = second;
    }

    /**
     * Types 2 and 3 send the error as an AdResponse over a one-way call with transaction code 4.
     * Every other type logs it and notifies the MediationListener held in target.
     */
    @Override
    public final void handleLoadResult(AdError adError) {
        switch (this.type) {
            case 2:
                try {
                    BinderProxy binderProxy = (AppOpenAdProxy) this.target;
                    AdResponse adResponse = adError.toResponse();
                    Parcel data = binderProxy.obtainParcel();
                    ParcelHelper.writeParcelable(data, adResponse);
                    binderProxy.transactOneway(data, 4);
                } catch (RemoteException remErr) {
                    AdLog.logError("", remErr);
                }
                break;
            case 3:
                try {
                    BinderProxy binderProxy = (InterstitialAdProxy) this.target;
                    AdResponse adResponse = adError.toResponse();
                    Parcel data = binderProxy.obtainParcel();
                    ParcelHelper.writeParcelable(data, adResponse);
                    binderProxy.transactOneway(data, 4);
                } catch (RemoteException remErr) {
                    AdLog.logError("", remErr);
                }
                break;
            // Needs result to be a MediationAdapterBase, used only for its class name in the log,
            // and target to be a MediationListener.
            default:
                try {
                    String canonicalName = ((MediationAdapterBase) this.result).getClass().getCanonicalName();
                    int errorCode = adError.code;
                    String errorMessage = adError.message;
                    // The listener then gets three calls in this order: the full response, then
                    // the message with the code, then the code alone.
                    AdLog.logInfo(canonicalName + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + adError.domain);
                    ((MediationListener) this.target).onResponseReceived(adError.toResponse());
                    ((MediationListener) this.target).onErrorMessage(errorMessage, errorCode);
                    ((MediationListener) this.target).onErrorCode(adError.code);
                } catch (RemoteException remErr) {
                    AdLog.logError("", remErr);
                }
                break;
        }
    }

    /**
     * Unlike the default branch of handleLoadResult, only the response is forwarded, with no
     * separate message or code calls.
     */
    public final void onUnifiedAdFailed(AdError error) {
        // The main-thread check comes before any logging or listener call.
        ThreadGuard.checkMain("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code + ". ErrorMessage: " + error.message + ". ErrorDomain: " + error.domain);
        try {
            ((MediationListener) this.target).onResponseReceived(error.toResponse());
        } catch (RemoteException remErr) {
            // A failed listener call is logged and swallowed.
            AdLog.logException(remErr);
        }
    }

    /**
     * Same flow as onUnifiedAdFailed, for app-open ads.
     */
    public final void onAppOpenAdFailed(AdError error) {
        ThreadGuard.checkMain("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code + ". ErrorMessage: " + error.message + ". ErrorDomain: " + error.domain);
        try {
            ((MediationListener) this.target).onResponseReceived(error.toResponse());
        } catch (RemoteException remErr) {
            AdLog.logException(remErr);
        }
    }

    /**
     * Same flow as onUnifiedAdFailed, for interstitial ads.
     */
    public final void onInterstitialFailed(AdError error) {
        ThreadGuard.checkMain("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code + ". ErrorMessage: " + error.message + ". ErrorDomain: " + error.domain);
        try {
            ((MediationListener) this.target).onResponseReceived(error.toResponse());
        } catch (RemoteException remErr) {
            AdLog.logException(remErr);
        }
    }
}
