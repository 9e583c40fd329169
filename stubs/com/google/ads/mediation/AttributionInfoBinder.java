// Stand-in for the ads service's IAttributionInfo binder: code 2 answers the text, code 3 the image binders.
package com.google.ads.mediation;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import ads.mediation.BinderStub;

public final class AttributionInfoBinder extends BinderStub {
    private final String text;
    private final List<IBinder> images;

    public AttributionInfoBinder(String text, List<IBinder> images) {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        this.text = text;
        this.images = images;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 2 && code != 3) {
            return false;
        }
        reply.writeNoException();
        if (code == 2) {
            reply.writeString(text);
        } else {
            reply.writeList(images);
        }
        return true;
    }
}
