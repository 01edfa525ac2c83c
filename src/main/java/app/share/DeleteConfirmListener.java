/*
 * Asks for confirmation before deleting the fragment's selected items. YES hands off to
 * DeleteSelectedListener, and NO closes the dialog through the shared DismissDialogListener.
 */
package app.share;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteConfirmListener implements View.OnClickListener {

    public final ShareListFragment fragment;

    public void onClick(View view) {
        // With nothing selected, the click does nothing and no dialog appears.
        if (!this.fragment.selectedItems.isEmpty()) {
            new AlertDialog.Builder(this.fragment.getContext()).setMessage("Are you sure you want to delete selected files?").setCancelable(true).setPositiveButton("YES", new DeleteSelectedListener(this.fragment)).setNegativeButton("NO", DismissDialogListener.INSTANCE).create().show();
        }
    }

    public DeleteConfirmListener(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
