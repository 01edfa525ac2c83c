// Stand-in for Meta Audience Network's AdSize, not the real SDK.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
