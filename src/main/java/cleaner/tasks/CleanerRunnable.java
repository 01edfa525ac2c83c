/*
 * Dismisses the dialog and selects the custom label as the category, passing the stored message.
 * It then opens activity.currentCategory with that same message rather than the activity's
 * defaultMessage.
 */
package cleaner.tasks;

import android.app.Dialog;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;

public class CleanerRunnable implements Runnable {
    public final Dialog dialog;
    public final String message;
    public final WhatsCleanerActivity activity;

    public CleanerRunnable(WhatsCleanerActivity activity, Dialog dialog, String str) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = str;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
        // The stored message goes to selectCategory as well, whereas the fixed-label runnables
        // pass an empty string.
        WhatsCleanerActivity.selectCategory(this.activity, this.activity.customLabel, this.message);
        this.activity.openCategory(this.activity.currentCategory, this.message);

    }
}
