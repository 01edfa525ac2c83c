// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (shrunk name), not the real SDK:
// b(ad) loaded, a(error) failed.
package d.c.b.b.a.a0;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d.c.b.b.a.m;

public class b_2 extends InterstitialAdLoadCallback {
    public void a(m loadAdError) {
    }

    public void b(Object interstitialAd) {
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        b(interstitialAd);
    }
}
