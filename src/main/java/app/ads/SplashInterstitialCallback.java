/*
 * Receives the outcome of the splash interstitial load started by SplashConfigListener. b(Object)
 * casts the loaded object and stores it in activity.splashInterstitial for SplashTimeoutRunnable,
 * while a(m) only logs the failure's b field.
 */
package app.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

import d.c.b.b.a.m;

public class SplashInterstitialCallback extends d.c.b.b.a.a0.b_2 {
    public final SplashActivity activity;

    /**
     * Instantiates a new Splash interstitial callback.
     *
     * @param activity the activity
     */
    public SplashInterstitialCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object interstitialAd) {
        activity.splashInterstitial = (d.c.b.b.a.a0.a) interstitialAd;
        Log.e(SplashActivity.TAG, "AM Inter onAdLoaded");
    }

    @Override
    public void a(m loadAdError) {
        Log.e(SplashActivity.TAG, "AM Inter onAdFailedToLoad - " + loadAdError.b);
    }
}
