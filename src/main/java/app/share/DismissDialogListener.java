/*
 * A shared, stateless dialog-button handler that only closes the dialog it was pressed on, used as
 * the NO action.
 */
package app.share;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
