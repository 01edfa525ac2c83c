/*
 * Opens this app's store listing when its dialog button is pressed, then dismisses the dialog. It
 * first tries a web details URL built from the package name, then falls back to a market-scheme
 * URI.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

public class OpenPlayStoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    /**
     * Instantiates a new Open play store listener.
     *
     * @param activity the activity
     */
    public OpenPlayStoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "http://play.google.com/store/apps/details?id="
                                            + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // This runs only when no activity handles the web URL. If the market URI also fails,
            // its exception propagates and dismiss() is skipped.
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        dialog.dismiss();
    }
}
