package video;

import client.NativeAdImpl;

/**
 * Holds the ad of a native ad's video; read and write it under lock.
 */
public final class VideoController {
    public final Object lock = new Object();
    /**
     * Not volatile, so every read and write must hold lock.
     */
    public NativeAdImpl ad;
}
