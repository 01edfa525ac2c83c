/*
 * A shared comparator that orders MediaItems by ascending modifiedTime. A null modifiedTime on the
 * first item throws NullPointerException.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortByDateAscending implements Comparator {

    public static final SortByDateAscending INSTANCE = new SortByDateAscending();

    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj).modifiedTime.compareTo(((MediaItem) obj2).modifiedTime);
    }
}
