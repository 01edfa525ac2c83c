// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name), not the real SDK: a(...) loads, and the
// ad it answers is also the plain InterstitialAd.
package d.c.b.b.a.a0;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import d.c.b.b.a.f_2;

public class a extends InterstitialAd {
    public static void a(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }
}
