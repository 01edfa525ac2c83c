package app.statuses.core.common.base.status.ui.fragment;

import android.view.View;

import java.util.List;

import app.model.MediaItem;
import app.share.ShareListFragment;
import app.statuses.adapter.MediaAdapter;

/**
 * Selection listener for a list reloaded on a tab change: keeps the host fragment's selectedItems
 * equal to the items whose selected flag is set.
 */
public class StatusLoadListener implements MediaAdapter.MediaSelectionListener {

    public final ShareListFragment.ShareDialogHost host;

    public StatusLoadListener(ShareListFragment.ShareDialogHost host) {
        this.host = host;
    }

    @Override
    public void onSelectionChanged(View view, List<MediaItem> items) {
        this.host.fragment.selectedItems.clear();
        for (MediaItem item : items) {
            if (item.selected) {
                this.host.fragment.selectedItems.add(item);
            }
        }
    }
}
