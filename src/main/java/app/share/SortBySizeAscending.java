/*
 * A shared comparator that orders MediaItems by ascending size. Both arguments must be MediaItems,
 * or the casts throw ClassCastException.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortBySizeAscending implements Comparator {

    public static final SortBySizeAscending INSTANCE = new SortBySizeAscending();

    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj).size.compareTo(((MediaItem) obj2).size);
    }
}
