package app.share;

import java.util.Comparator;

import app.model.MediaItem;

/**
 * Sorts MediaItems newest first by modifiedTime. Each comparison also clears the fragment's
 * dateAscending flag.
 */
public class DescendingDateComparator implements Comparator {

    public final ShareListFragment.LoadFilesTask owner;

    /**
     * Instantiates a new Descending date comparator.
     *
     * @param owner the parent instance
     */
    public DescendingDateComparator(ShareListFragment.LoadFilesTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        MediaItem l, r;
        l = (MediaItem) a;
        r = (MediaItem) b;
        owner.fragmentRef.get().dateAscending = false;
        // Negating compareTo gives descending order. A null modifiedTime throws
        // NullPointerException.
        return -l.modifiedTime.compareTo(r.modifiedTime);
    }
}
