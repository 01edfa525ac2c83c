/*
 * Mutable record for one media file; selected starts false, while the boxed size and modifiedTime
 * start null.
 */
package app.model;

public class MediaItem {
    public String title;
    public String thumbnail;
    public String path;
    public boolean selected = false;
    public String extension;
    public Long size;
    public int colorRes, imageRes;
    public Long modifiedTime;
}
