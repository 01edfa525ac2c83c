/*
 * A shared comparator that orders MediaItems by descending size. It negates the ascending size
 * comparison, so ties stay at 0.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortBySizeDescending implements Comparator {

    public static final SortBySizeDescending INSTANCE = new SortBySizeDescending();

    public final int compare(Object obj, Object obj2) {
        return -((MediaItem) obj).size.compareTo(((MediaItem) obj2).size);
    }
}
