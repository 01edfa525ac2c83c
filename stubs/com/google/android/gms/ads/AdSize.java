// Stand-in for Google Mobile Ads' AdSize, not the real SDK.
package com.google.android.gms.ads;

public class AdSize {
    /** The medium rectangle, as the exit dialog asks for. */
    public static final AdSize l = new AdSize();
}
