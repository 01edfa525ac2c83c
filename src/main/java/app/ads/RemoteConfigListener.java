/*
 * Copies the latest version, privacy URL and more-apps URL from the config into MainActivity
 * fields, passing each value with the type it wants. It then asks for the update dialog unless the
 * version is exactly 1.0. The error callback does nothing, so earlier field values stay.
 */
package app.ads;

import android.util.Log;
import android.view.WindowManager;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

import d.c.d.o.n;

public class RemoteConfigListener implements n {
    public final MainActivity activity;

    /**
     * Instantiates a new Remote config listener.
     *
     * @param activity the activity
     */
    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d.c.d.o.b_2 config) {
        activity.latestVersion = d.c.d.o.r.x0.l.a.b(config.a("version").a_4.m.getValue(), Double.class);
        activity.privacyUrl = d.c.d.o.r.x0.l.a.b(config.a("PrivacyUrl").a_4.m.getValue(), String.class);
        activity.moreAppsUrl = d.c.d.o.r.x0.l.a.b(config.a("moreAppUrl").a_4.m.getValue(), String.class);

        Log.d(MainActivity.TAG, "Latest version is Updated...");
        // Android throws BadTokenException when a window is added for an activity whose window
        // token is no longer valid. Here it is logged instead of crashing the callback.
        try {
            // Any version other than exactly 1.0, including null, opens the update dialog.
            if (Double.valueOf("1.0").equals(activity.latestVersion)) {
                Log.d(MainActivity.TAG, "Latest version is Updated...");
            } else {
                MainActivity.showUpdateDialog(activity);
            }
        } catch (WindowManager.BadTokenException e) {
            Log.d(MainActivity.TAG, "BadTokenException Message : " + e.getMessage());
        }
    }

    @Override
    public void a(d.c.d.o.c_2 error) {
    }
}
