/*
 * A shared comparator that orders MediaItems by ascending title through title.compareTo. A null
 * title on the first item throws NullPointerException.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortByTitleAscending implements Comparator {

    public static final SortByTitleAscending INSTANCE = new SortByTitleAscending();

    public final int compare(Object obj, Object obj2) {
        return ((MediaItem) obj).title.compareTo(((MediaItem) obj2).title);
    }
}
