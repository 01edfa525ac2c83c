/*
 * Deletes each selected file from disk, unselects every selected item whether its file went or
 * not, removes only the deleted items from the page's list, refreshes the adapter and reports in a
 * toast whether any delete failed.
 */
package app.share;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.model.MediaItem;

/**
 * YES of the delete confirmation: deletes the selected files, drops the deleted ones from the
 * list and tells whether every file went.
 */
public final class DeleteSelectedListener implements DialogInterface.OnClickListener {

    public final ShareListFragment fragment;

    public DeleteSelectedListener(ShareListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<MediaItem> deletedMediaItems = new ArrayList<>();
        boolean failed = false;
        for (MediaItem item : this.fragment.selectedItems) {
            // Cleared before the delete is tried, so an item whose file stays in the list is shown
            // unselected.
            item.selected = false;
            if (new File(item.path).delete()) {
                deletedMediaItems.add(item);
            } else {
                failed = true;
            }
        }
        // Cleared after the loop rather than inside it, because the loop iterates over this very
        // list.
        this.fragment.selectedItems.clear();
        this.fragment.items.removeAll(deletedMediaItems);
        this.fragment.adapter.notifyDataSetChanged();
        Toast.makeText(this.fragment.getContext(), failed ? "Couldn't delete some files" : "Deleted successfully", Toast.LENGTH_SHORT).show();
    }
}
