/*
 * Copies the interstitial settings from the config into WPViewStatusActivity fields. When the
 * on/off value equals activity.adSwitchOn, it asks the activity to load an interstitial with the
 * ids and provider just read. The error callback does nothing.
 */
package app.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.WPViewStatusActivity;

import d.c.d.o.n;

import java.util.Objects;

public class WPViewConfigListener implements n {
    public final WPViewStatusActivity activity;

    /**
     * Instantiates a new Wp view config listener.
     *
     * @param activity the activity
     */
    public WPViewConfigListener(WPViewStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d.c.d.o.b_2 config) {
        activity.interstitialCountText = Objects.requireNonNull(config.a("IntersNo").c()).toString();
        activity.admobInterstitialId = d.c.d.o.r.x0.l.a.b(config.a("InterAdID").a_4.m.getValue(), String.class);
        activity.interstitialState = d.c.d.o.r.x0.l.a.b(config.a("InterONOFF").a_4.m.getValue(), String.class);
        activity.adProvider = Objects.requireNonNull(config.a("adType").c()).toString();
        activity.fbInterstitialId = Objects.requireNonNull(config.a("InterFB").c()).toString();
        Log.e(WPViewStatusActivity.LOG_TAG, "GetInterData - " + activity.interstitialCountText + " -- " + activity.admobInterstitialId + " -- " + activity.interstitialState);
        // parseInt throws NumberFormatException on non-numeric IntersNo text. By then all ad
        // fields are already set, but no load has started.
        activity.adShownCount = Integer.parseInt(activity.interstitialCountText);
        // adSwitchOn is the receiver, so a null interstitialState just skips the load.
        if (activity.adSwitchOn.equals(activity.interstitialState)) {
            activity.loadInterstitial(activity.fbInterstitialId, activity.admobInterstitialId, activity.adProvider);
        } else {
            Log.e(WPViewStatusActivity.LOG_TAG, "Ad is Off");
        }
    }

    @Override
    public void a(d.c.d.o.c_2 error) {
    }
}
