/*
 * Carries an error's code, message and domain across a binder as a Parcelable.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad error as it crosses the binder.
 */
public final class AdResponse implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public AdResponse(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match createFromParcel: code, then message, then domain.
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(domain);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AdResponse> CREATOR = new Creator<AdResponse>() {
        @Override
        public AdResponse createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order.
            return new AdResponse(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdResponse[] newArray(int size) {
            return new AdResponse[size];
        }
    };
}
