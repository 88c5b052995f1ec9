package app.model;

/** A genre of the home screen's category list: cid, category_name and category_image. */
public class Category2 {
    private int id;
    private String name, image;

    public int getId() { return id; }
    public void setCid(int id) { this.id = id; }
    public String getName() { return name; }
    public void setCategoryName(String name) { this.name = name; }
    public void setCategoryImage(String image) { this.image = image; }
}
