/*
 * Holds a category and a message for WhatsCleanerActivity. When its a() override runs, it opens
 * that category with that message, then calls reloadAd on the activity.
 */
package cleaner.tasks;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;

import d.c.b.b.a.l;

public class CleanerCallbackTask extends l {
    public final String category;
    public final String message;
    public final WhatsCleanerActivity activity;


    public CleanerCallbackTask(WhatsCleanerActivity activity, String category, String message) {
        this.activity = activity;
        this.category = category;
        this.message = message;
    }

    @Override
    public void a() {
        this.activity.openCategory(this.category, this.message);
        this.activity.reloadAd();

    }
}
