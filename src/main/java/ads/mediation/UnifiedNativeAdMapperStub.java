/*
 * Serves a native ad mapper's fields to a remote caller. onTransact maps each transaction code
 * from 2 to 25 to one field or a fixed value, writes the no-exception marker and then the value to
 * the reply, and returns true; unknown codes return false. Images and the icon are converted to
 * ImageParcel objects, and view codes unwrap views sent in the request, with only code 21 acting
 * on one. Absent values go out as null interfaces or, for the star rating, as -1.0.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import registry.ViewRegistry;
import tracking.ViewTracker;
import video.VideoController;

/**
 * Fields are read on each call, so later changes to the mapper show up in later replies.
 */
public final class UnifiedNativeAdMapperStub extends BinderStub {
    public final com.google.ads.mediation.UnifiedNativeAdMapper adapter;

    public UnifiedNativeAdMapperStub(com.google.ads.mediation.UnifiedNativeAdMapper adapter) {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.adapter = adapter;
    }

    /**
     * The reply layout for each code must match what the caller reads: the no-exception marker
     * always comes before the value.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: {
                String headline = adapter.headline;
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
            case 3: {
                List images = adapter.images;
                ArrayList<ImageParcel> wrappedList = new ArrayList<>();
                // A null image list is sent as an empty list, not as null.
                if (images != null) {
                    for (MediationImage image : (List<MediationImage>) images) {
                        wrappedList.add(new ImageParcel(image.src, image.maxScale, image.imageWidth, image.imageHeight, image.localUri));
                    }
                }
                reply.writeNoException();
                reply.writeList(wrappedList);
                return true;
            }
            case 4: {
                String body = adapter.body;
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 5: {
                MediationImage icon = adapter.icon;
                IInterface iconImage = null;
                if (icon != null) {
                    iconImage = new ImageParcel(icon.src, icon.maxScale, icon.imageWidth, icon.imageHeight, icon.localUri);
                }
                reply.writeNoException();
                // A missing icon is written as a null interface.
                ParcelHelper.writeNullableInterface(reply, iconImage);
                return true;
            }
            case 6: {
                String callToAction = adapter.callToAction;
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 7: {
                String advertiser = adapter.advertiser;
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
            case 8: {
                Double ratingObj = adapter.starRating;
                // An absent rating is sent as -1.0. For example, a rating of 4.5 goes out as 4.5,
                // while null goes out as -1.0.
                double starRating = ratingObj != null ? ratingObj.doubleValue() : -1.0;
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9: {
                String store = adapter.store;
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 10: {
                String price = adapter.price;
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 11: {
                VideoController videoController = adapter.videoController;
                IInterface appInstallAd = null;
                if (videoController != null) {
                    // The controller's ad is read under the controller's lock, synchronizing with
                    // any writer that holds the same lock; a null controller yields a null
                    // interface.
                    Object lock = videoController.lock;
                    synchronized (lock) {
                        appInstallAd = videoController.ad;
                    }
                }
                reply.writeNoException();
                ParcelHelper.writeNullableInterface(reply, appInstallAd);
                return true;
            }
            // Codes 12 to 14 always answer with a null interface.
            case 12: {
                reply.writeNoException();
                ParcelHelper.writeNullableInterface(reply, null);
                return true;
            }
            case 13: {
                // getClass only dereferences the mapper, throwing NullPointerException if it is
                // null; the reply itself is fixed.
                adapter.getClass();
                reply.writeNoException();
                ParcelHelper.writeNullableInterface(reply, null);
                return true;
            }
            case 14: {
                adapter.getClass();
                reply.writeNoException();
                ParcelHelper.writeNullableInterface(reply, null);
                return true;
            }
            case 15: {
                IInterface mediatedAdWrapper = null;
                Object mediatedAd = adapter.mediatedAd;
                if (mediatedAd != null) {
                    // The mediated ad is wrapped so it can cross the binder as an interface.
                    mediatedAdWrapper = new ObjectWrapper(mediatedAd);
                }
                reply.writeNoException();
                ParcelHelper.writeNullableInterface(reply, mediatedAdWrapper);
                return true;
            }
            case 16: {
                Bundle extras = adapter.extras;
                reply.writeNoException();
                ParcelHelper.writeBundle(reply, extras);
                return true;
            }
            case 17: {
                boolean overrideImpressionRecording = adapter.overrideImpressionRecording;
                reply.writeNoException();
                // Booleans are encoded as the int 1 or 0.
                reply.writeInt(overrideImpressionRecording ? 1 : 0);
                return true;
            }
            case 18: {
                boolean overrideClickHandling = adapter.overrideClickHandling;
                reply.writeNoException();
                reply.writeInt(overrideClickHandling ? 1 : 0);
                return true;
            }
            case 19: {
                adapter.getClass();
                reply.writeNoException();
                return true;
            }
            case 20: {
                // Reads one wrapped view from the request; the reply carries only the no-exception
                // marker.
                IObjectWrapper objectWrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.skipHeader(data);
                View view = (View) ObjectWrapper.unwrap(objectWrapper);
                adapter.getClass();
                reply.writeNoException();
                return true;
            }
            case 21: {
                // Three wrapped objects are read in a fixed order and unwrapped as the root view
                // and then two maps, so this order must match how the request was written.
                IObjectWrapper objectWrapper2 = ObjectWrapper.asInterface(data.readStrongBinder());
                IObjectWrapper objectWrapper3 = ObjectWrapper.asInterface(data.readStrongBinder());
                IObjectWrapper objectWrapper4 = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.skipHeader(data);
                HashMap map = (HashMap) ObjectWrapper.unwrap(objectWrapper3);
                HashMap innerMap = (HashMap) ObjectWrapper.unwrap(objectWrapper4);
                View rootView = (View) ObjectWrapper.unwrap(objectWrapper2);
                adapter.getClass();
                // Looks up the registry entry for the root view and hands it to ViewTracker.track.
                ViewTracker.track(ViewRegistry.views.get(rootView));
                reply.writeNoException();
                return true;
            }
            case 22: {
                IObjectWrapper objectWrapper5 = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.skipHeader(data);
                View untrackedView = (View) ObjectWrapper.unwrap(objectWrapper5);
                adapter.getClass();
                reply.writeNoException();
                return true;
            }
            // Codes 23 to 25 always reply with 0.0.
            case 23: {
                adapter.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            }
            case 24: {
                adapter.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            }
            case 25: {
                adapter.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            }
            // Unhandled codes write nothing to the reply and return false.
            default:
                return false;
        }
    }
}
