/*
 * Listens to a com.facebook.ads interstitial for MainActivity. It shows the ad as soon as it
 * loads, logs clicks, impressions, dismissal and errors, and stores 1 under
 * activity.splashCountKey each time the ad is displayed.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

public class FbInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public FbInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(MainActivity.TAG, "FB Interstitial ad displayed.");
        // Each display writes 1 under this key, so any counter kept there starts again from 1.
        // commit() writes synchronously, and the apply() after it writes the same value again.
        activity.prefsEditor.putInt(activity.splashCountKey, 1);
        activity.prefsEditor.commit();
        activity.prefsEditor.apply();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(MainActivity.TAG, "FB Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(MainActivity.TAG, "FB Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(MainActivity.TAG, "FB Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(MainActivity.TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(MainActivity.TAG, "FB Interstitial ad is loaded and ready to be displayed!");
        // Shows the ad that has just loaded.
        ((InterstitialAd) ad).show();
    }
}
