package app.share;

import java.util.Comparator;

import app.model.MediaItem;

/**
 * Newest-first comparator that clears dateAscending on every comparison. A list under two items
 * leaves the flag untouched.
 */
public final class ResetFlagComparator implements Comparator {

    public final ShareListFragment.LoadFilesTask holder;

    public int compare(Object obj, Object obj2) {
        // the list ends up sorted newest first, so the date sort is no longer ascending
        this.holder.fragmentRef.get().dateAscending = false;
        return -((MediaItem) obj).modifiedTime.compareTo(((MediaItem) obj2).modifiedTime);
    }

    public ResetFlagComparator(ShareListFragment.LoadFilesTask task) {
        this.holder = task;
    }
}
