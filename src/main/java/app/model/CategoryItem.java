package app.model;

/**
 * Mutable holder for a category entry's name, path, MIME type and pixel size.
 */
public class CategoryItem {
    public String name;
    public String path;
    public String mimeType;
    public int width;
    public int height;

    public CategoryItem(String name, String path, String mimeType, int width, int height){
        this.name = name;
        this.path = path;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }
}
