/*
 * A shared comparator that orders MediaItems by descending title. It negates the ascending title
 * comparison, so equal titles stay at 0.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortByTitleDescending implements Comparator {

    public static final SortByTitleDescending INSTANCE = new SortByTitleDescending();

    public final int compare(Object obj, Object obj2) {
        return -((MediaItem) obj).title.compareTo(((MediaItem) obj2).title);
    }
}
