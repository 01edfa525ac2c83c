/*
 * Applies the splash settings when config.b() is true and decides whether to load a splash
 * interstitial this launch. It writes ad ids, the on/off value, the provider, the count limit and
 * the delay into SplashActivity's static fields. A launch counter in activity.prefs is then
 * clamped to splashCountMax, and either advanced or used to start a load whose result
 * SplashInterstitialCallback stores.
 */
package app.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

import d.c.d.o.n;

import java.util.Objects;

public class SplashConfigListener implements n {
    public final SplashActivity activity;

    /**
     * Instantiates a new Splash config listener.
     *
     * @param activity the activity
     */
    public SplashConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d.c.d.o.b_2 config) {
        // When config.b() is false, no field or counter changes.
        if (config.b()) {
            // Each requireNonNull throws NullPointerException on a null value, leaving the later
            // fields unset.
            SplashActivity.fbInterstitialId = Objects.requireNonNull(config.a("IntersFB").c()).toString();
            SplashActivity.admobInterstitialId = Objects.requireNonNull(config.a("IntersAM").c()).toString();
            SplashActivity.interstitialOnOff = Objects.requireNonNull(config.a("IntersONOFF").c()).toString();
            SplashActivity.splashAdProvider = Objects.requireNonNull(config.a("AdType").c()).toString();
            String delay = Objects.requireNonNull(config.a("AdLoadTime").c()).toString();
            // Integer.parseInt throws NumberFormatException on non-numeric text. IntersNo is
            // parsed before AdLoadTime, so a bad IntersNo also leaves splashDelay unchanged.
            SplashActivity.splashCountMax = Integer.parseInt(Objects.requireNonNull(config.a("IntersNo").c()).toString());
            SplashActivity.splashDelay = Integer.parseInt(delay);

            Log.e(SplashActivity.TAG, "intersFBSplash = " + SplashActivity.fbInterstitialId
                    + "\nintersAMSplash = " + SplashActivity.admobInterstitialId +
                    "\nintersOnOffSplash = " + SplashActivity.interstitialOnOff +
                    "\nadtypeIntersSplash = " + SplashActivity.splashAdProvider +
                    "\nintersSplashNo = " + SplashActivity.splashCountMax
            );

            // Check the splash ad count and load the interstitial when it is due
            int splashCount = activity.prefs.getInt(activity.splashCountKey, 1);
            Log.e(SplashActivity.TAG, "Splash Ad count == " + splashCount);
            // Clamps a stored count above the limit so the equality test below can still match;
            // for example, a stored 5 with splashCountMax 3 becomes 3.
            if (SplashActivity.splashCountMax < splashCount) {
                activity.prefsEditor.putInt(activity.splashCountKey, SplashActivity.splashCountMax);
                activity.prefsEditor.commit();
            }
            splashCount = activity.prefs.getInt(activity.splashCountKey, 1);
            // With splashCountMax 3 and the default of 1: launch one stores 2, launch two stores
            // 3, and launch three matches and may load. The count then stays 3 until something
            // writes a new value.
            if (splashCount == SplashActivity.splashCountMax) {
                if (activity.adsStatus.equals(SplashActivity.interstitialOnOff)) {
                    Log.e(SplashActivity.TAG, "Splash Inters is == ON - " + splashCount);
                    if ("ADMB".equals(SplashActivity.splashAdProvider)) {
                        // Passes a request built from f_2.a, admobInterstitialId and a
                        // SplashInterstitialCallback that keeps the loaded object in
                        // activity.splashInterstitial.
                        d.c.b.b.a.f_2 adRequest = new d.c.b.b.a.f_2(new d.c.b.b.a.f_2.a());
                        d.c.b.b.a.a0.a.a(activity, SplashActivity.admobInterstitialId, adRequest, new SplashInterstitialCallback(activity));
                    } else {
                        Log.e(SplashActivity.TAG, "Splash Ad not Admb type ad");
                    }
                } else {
                    Log.e(SplashActivity.TAG, "Splash AM is OFF");
                }
            } else {
                splashCount++;
                activity.splashCount = splashCount;
                activity.prefsEditor.putInt(activity.splashCountKey, splashCount);
                activity.prefsEditor.commit();
            }

        }
    }

    @Override
    public void a(d.c.d.o.c_2 error) {
    }
}
