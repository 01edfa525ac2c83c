/*
 * Dismisses the given dialog and marks the "other" label as the selected category with an empty
 * message. It then opens activity.currentCategory with the activity's defaultMessage.
 */
package cleaner.tasks;

import android.app.Dialog;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;

public class ClearOtherTask implements Runnable {
    public final Dialog dialog;
    public final WhatsCleanerActivity activity;

    public ClearOtherTask(WhatsCleanerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
        WhatsCleanerActivity.selectCategory(this.activity, this.activity.otherLabel, "");
        // currentCategory is read only after selectCategory returns.
        this.activity.openCategory(this.activity.currentCategory, this.activity.defaultMessage);
    }
}
