/*
 * Logs the result of MainActivity's exit banner load: g() logs "Loaded", and c(m) logs the
 * failure's b field. The constructor ignores its activity argument.
 */
package app.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

import d.c.b.b.a.m;

public class AdMobExitBannerListener extends d.c.b.b.a.c_2 {
    /**
     * Instantiates a new Admob exit banner listener.
     *
     * @param activity the activity
     */
    public AdMobExitBannerListener(MainActivity activity) {
    }

    @Override
    public void g() {
        Log.e(MainActivity.TAG, "Exit Banner AM Loaded");
    }

    @Override
    public void c(m adError) {
        Log.e(MainActivity.TAG, "Exit Banner AM onAdFailedToLoad : " + adError.b);
    }
}
