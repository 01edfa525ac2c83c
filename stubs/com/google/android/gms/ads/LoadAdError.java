// Stand-in for Google Mobile Ads' LoadAdError, not the real SDK (b is the message).
package com.google.android.gms.ads;

public class LoadAdError extends d.c.b.b.a.a {
    public LoadAdError(String message) {
        super(message);
    }
}
