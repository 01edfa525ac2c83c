/*
 * A shared comparator that orders MediaItems by descending modifiedTime. It negates the ascending
 * comparison, so equal times still compare as 0.
 */
package app.share;

import java.util.Comparator;

import app.model.MediaItem;

public final class SortByDateDescending implements Comparator {

    public static final SortByDateDescending INSTANCE = new SortByDateDescending();

    public final int compare(Object obj, Object obj2) {
        return -((MediaItem) obj).modifiedTime.compareTo(((MediaItem) obj2).modifiedTime);
    }
}
