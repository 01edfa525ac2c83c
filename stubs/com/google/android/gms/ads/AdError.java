// Stand-in for Google Mobile Ads' AdError, not the real SDK: the shrunk d.c.b.b.a.a under its plain name.
package com.google.android.gms.ads;

public class AdError extends d.c.b.b.a.a {
    public AdError(String message) {
        super(message);
    }
}
