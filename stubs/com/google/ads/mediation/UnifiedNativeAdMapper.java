// Stand-in for the ad network's mapped native ad (the fields a mediation adapter fills in).
package com.google.ads.mediation;

import android.os.Bundle;

import java.util.List;

import ads.mediation.MediationImage;
import video.VideoController;

public class UnifiedNativeAdMapper {
    public String headline;
    public List<MediationImage> images;
    public String body;
    public MediationImage icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public VideoController videoController;
    public Object mediatedAd;
    public Bundle extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
