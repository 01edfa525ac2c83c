/*
 * Opens a share-or-delete dialog for the items selected in owner.fragment. DELETE removes each
 * selected file from disk, drops the deleted ones from the fragment's list, clears the selection,
 * optionally opens MainActivity and reports the result in a toast. SHARE sends every selected file
 * in one multi-item send intent, using FileProvider URIs and a text line that ends with the
 * package name. Cancelling the dialog does nothing.
 */
package app.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

import java.io.File;
import java.util.ArrayList;

import app.model.MediaItem;

public class ShareDeleteClickListener implements View.OnClickListener {

    public final ShareListFragment.ShareDialogHost owner;

    /**
     * Instantiates a new Share delete click listener.
     *
     * @param owner the parent instance
     */
    public ShareDeleteClickListener(ShareListFragment.ShareDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(owner.fragment.getContext()).setMessage("Do you want to share or delete?").setCancelable(true)
                .setNegativeButton("DELETE",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                ArrayList<MediaItem> deletedMediaItems = new ArrayList<>();
                                // success has three states: -1 means no file was processed, as
                                // with an empty selection, and no toast is shown; 1 means every
                                // file was deleted; 0 means at least one was missing or failed.
                                // For three files where the second fails, it goes 1, then 0, and
                                // stays 0.
                                int success = -1;
                                for (MediaItem temp : owner.fragment.selectedItems) {
                                    File f = new File(temp.path);
                                    if (f.exists()) {
                                        if (f.delete()) {
                                            deletedMediaItems.add(temp);
                                            // An earlier failure stays reported
                                            if (success != 0) {
                                                success = 1;
                                            }
                                        } else {
                                            success = 0;
                                            Log.e("TEST", f.getName() + " delete failed");
                                        }
                                    } else {
                                        success = 0;
                                        Log.e("TEST", f.getName() + " doesn't exists");
                                    }
                                }
                                // The selection is cleared whatever the outcome, so failed items
                                // stay in the list but are no longer selected.
                                owner.fragment.selectedItems.clear();
                                if (owner.fragment.openAppCheckBox.isChecked()) {
                                    Intent intent = new Intent(
                                            owner.fragment.getContext(),
                                            MainActivity.class);
                                    owner.fragment.startActivity(intent);
                                }
                                // Only items whose file was actually deleted leave items; missing
                                // or undeletable files stay listed, and the adapter is then told
                                // to redraw.
                                for (MediaItem item : deletedMediaItems) {
                                    owner.fragment.items.remove(item);
                                }
                                owner.fragment.adapter.notifyDataSetChanged();
                                if (success == 0) {
                                    Toast.makeText(owner.fragment.getContext(), "Couldn't delete some files", Toast.LENGTH_SHORT).show();
                                } else if (success == 1) {
                                    Toast.makeText(owner.fragment.getContext(), "Deleted successfully", Toast.LENGTH_SHORT).show();
                                }
                                // Resets the action button's text to share_delete and its colour,
                                // since nothing is selected any more.
                                owner.fragment.actionButton.setText(R.string.share_delete);
                                owner.fragment.actionButton.setTextColor(owner.fragment.getResources().getColor(R.color.itemSelectColor));
                            }
                        }).setPositiveButton("SHARE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent sharingIntent = new Intent();
                        try {
                            ArrayList<Uri> files = new ArrayList<>();
                            sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            sharingIntent.setType("image/*");
                            // With nothing selected, the intent is still sent with an empty stream
                            // list.
                            for (MediaItem temp : owner.fragment.selectedItems) {
                                File file = new File(temp.path);
                                // FileProvider needs a provider with this authority, the package
                                // name plus the suffix, declared in the manifest. It throws
                                // IllegalArgumentException for a file outside the provider's
                                // configured paths.
                                Uri uri = FileProvider.getUriForFile(owner.fragment.getContext(), owner.fragment.getContext().getApplicationContext().getPackageName() + ".my.package.name.provider", file);
                                files.add(uri);
                            }
                            // EXTRA_TEXT is the download_more_from_link string followed directly
                            // by the package name.
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, owner.fragment.getString(R.string.download_more_from_link) + owner.fragment.getContext().getApplicationContext().getPackageName());
                            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                            owner.fragment.startActivity(sharingIntent);
                        } catch (FileUriExposedException e) {
                            Log.e("err", String.valueOf(e));
                            Toast.makeText(owner.fragment.getContext(), "An Error occured", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).create().show();
    }
}
