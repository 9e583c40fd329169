// Stand-in for the ad network's mapped native ad (the fields a mediation adapter fills in).
package com.google.ads.mediation;

import android.os.Bundle;

import java.util.List;

import ads.mediation.MediationImage;
import video.VideoController;

public class a_2 {
    public String a;
    public List<MediationImage> b;
    public String c;
    public MediationImage d;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public VideoController j;
    public Object k;
    public Bundle l;
    public boolean m;
    public boolean n;
}
