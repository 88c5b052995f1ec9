package app.model;

/**
 * A channel row. The local tables write the name as title, the background image as image_bg and
 * the view count as liat, so those setters and getters share one field each. Duration and full
 * duration are numeric text.
 */
public class Channel {
    private int id;
    private String name, rating, viewCount, image, imageBackground, duration, durationFull;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setTitle(String name) { this.name = name; }
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public String getViewCount() { return viewCount; }
    public void setLiat(String viewCount) { this.viewCount = viewCount; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getImageBackground() { return imageBackground; }
    public void setImageBg(String imageBackground) { this.imageBackground = imageBackground; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getDurationFull() { return durationFull; }
    public void setDurationFull(String durationFull) { this.durationFull = durationFull; }
}
