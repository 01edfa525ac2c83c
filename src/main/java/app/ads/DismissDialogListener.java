package app.ads;

import android.content.DialogInterface;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

/**
 * Button handler that only dismisses the dialog it belongs to, whichever button was pressed.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Instantiates a new Dismiss dialog listener.
     *
     * @param activity the activity
     */
    public DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
