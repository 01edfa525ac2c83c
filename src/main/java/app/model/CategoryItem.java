package app.model;

/**
 * Mutable holder for a cleaner category: its title, folder path, file count (as text), and the
 * colour and image resources of its icon.
 */
public class CategoryItem {
    public String name;
    public String path;
    public String count;
    public int colorRes;
    public int imageRes;

    public CategoryItem(String name, String path, String count, int colorRes, int imageRes){
        this.name = name;
        this.path = path;
        this.colorRes = colorRes;
        this.imageRes = imageRes;
        this.count = count;
    }
}
