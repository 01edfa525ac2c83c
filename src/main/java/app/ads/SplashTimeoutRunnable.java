/*
 * Decides how SplashActivity hands over to MainActivity. When adsStatus equals interstitialOnOff
 * and an interstitial has been stored, it calls d(activity) on it, resets the splash count to 1 in
 * memory and in prefs, and passes b() a callback whose two methods each start MainActivity and
 * finish the splash. With no stored interstitial, or with ads off, it starts MainActivity at once
 * and finishes.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

import d.c.b.b.a.l;

public class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    /**
     * Instantiates a new Splash timeout runnable.
     *
     * @param activity the activity
     */
    public SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ad path needs adsStatus to equal interstitialOnOff. A null interstitialOnOff gives
        // false and takes the direct route.
        if (activity.adsStatus.equals(SplashActivity.interstitialOnOff)) {
            Log.e(SplashActivity.TAG, "Ad ON");
            l callback;
            // SplashInterstitialCallback sets this when the load requested by SplashConfigListener
            // succeeds before this runs.
            if (activity.splashInterstitial != null) {
                activity.splashInterstitial.d(activity);
                // Writing 1 restarts the count that SplashConfigListener advances. With
                // splashCountMax 3, the next load is requested on the third launch after this one:
                // 1 becomes 2, 2 becomes 3, then 3 matches.
                activity.splashCount = 1;
                activity.prefsEditor.putInt(activity.splashCountKey, 1);
                activity.prefsEditor.commit();
                activity.prefsEditor.apply();
                // Both methods do the same hand-over, so MainActivity opens whether the ad is
                // closed or fails to appear. Finishing removes the splash from the back stack.
                callback = new l() {
                    /**
                     * Called when fullscreen content is dismissed.
                     */
                    @Override
                    public void a() {
                        Intent intent = new Intent(
                                activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        Log.e(SplashActivity.TAG, "onAdDismissedFullScreenContent");
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     *
                     * @param adError the ad Error
                     */
                    @Override
                    public void b(d.c.b.b.a.a adError) {
                        Intent intent = new Intent(
                                activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        Log.e(SplashActivity.TAG, "onAdFailedToShowFullScreenContent");
                    }
                };
                activity.splashInterstitial.b(callback);
            } else {
                Log.e(SplashActivity.TAG, "Ad Splash first time not show is handler call");
                // This is reached when splashInterstitial was null at the outer test: the load
                // failed, was not requested this launch, or had not finished yet. The app then
                // opens MainActivity and returns without an ad.
                if (activity.splashInterstitial == null) {
                    Log.e(SplashActivity.TAG, "Ad Splash is Null");
                    Intent intent = new Intent(
                            activity,
                            MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.splashInterstitial.d(activity);
                activity.splashCount = 1;
                activity.prefsEditor.putInt(activity.splashCountKey, 1);
                activity.prefsEditor.commit();
                activity.prefsEditor.apply();
                callback = new l() {
                    /**
                     * Called when fullscreen content is dismissed.
                     */
                    @Override
                    public void a() {

                        Intent intent = new Intent(
                                activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        Log.e(SplashActivity.TAG, "onAdDismissedFullScreenContent");
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     *
                     * @param adError the ad Error
                     */
                    @Override
                    public void b(d.c.b.b.a.a adError) {
                        Intent intent = new Intent(
                                activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        Log.e(SplashActivity.TAG, "onAdFailedToShowFullScreenContent");
                    }
                };
                activity.splashInterstitial.b(callback);
            }
        } else {
            Log.e(SplashActivity.TAG, "Ad is OFF");
            // finish() does not end the activity immediately, so starting MainActivity afterwards
            // from it still works.
            activity.finish();
            Intent intent = new Intent(
                    activity,
                    MainActivity.class);
            activity.startActivity(intent);
        }
    }
}
