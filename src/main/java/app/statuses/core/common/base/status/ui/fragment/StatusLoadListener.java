package app.statuses.core.common.base.status.ui.fragment;

import android.view.View;

import java.util.List;

import app.model.MediaItem;
import app.share.ParentReference;
import app.share.ShareListFragment;
import app.statuses.adapter.MediaAdapter;

/**
 * Selection listener for a list reloaded on a tab change: the host fragment's, as ParentReference.
 */
public class StatusLoadListener implements MediaAdapter.MediaSelectionListener {

    public final ShareListFragment.ShareDialogHost host;

    public StatusLoadListener(ShareListFragment.ShareDialogHost host) {
        this.host = host;
    }

    @Override
    public void onSelectionChanged(View view, List<MediaItem> items) {
        // Each call builds a new ParentReference on the page this host held when the listener was
        // made, not on the page created last.
        new ParentReference(this.host.fragment).onSelectionChanged(view, items);
    }
}
