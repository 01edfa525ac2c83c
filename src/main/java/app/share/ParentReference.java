package app.share;

import android.view.View;

import java.util.List;

import app.model.MediaItem;
import app.statuses.adapter.MediaAdapter;

/**
 * The grid's selection listener: keeps the fragment's selectedItems equal to the items whose
 * selected flag is set.
 */
public final class ParentReference implements MediaAdapter.MediaSelectionListener {

    public final ShareListFragment fragment;

    public ParentReference(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onSelectionChanged(View view, List<MediaItem> items) {
        this.fragment.selectedItems.clear();
        for (MediaItem item : items) {
            if (item.selected) {
                this.fragment.selectedItems.add(item);
            }
        }
    }
}
