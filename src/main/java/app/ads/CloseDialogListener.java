package app.ads;

import android.view.View;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

/**
 * Any click closes activity.guideDialog, so that dialog must already exist when the click arrives.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Instantiates a new Close dialog listener.
     *
     * @param activity the activity
     */
    public CloseDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.guideDialog.dismiss();
    }
}
