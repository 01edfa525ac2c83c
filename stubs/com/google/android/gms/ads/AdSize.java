// Stand-in for Google Mobile Ads' AdSize, not the real SDK.
package com.google.android.gms.ads;

public class AdSize {
    /** 300 x 250 (medium rectangle), as the exit dialog asks for. */
    public static final AdSize l = new AdSize(300, 250);

    public final int width;
    public final int height;

    protected AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
