/*
 * Holds one grid title as an int id and four texts, each read and written through its own getter
 * and setter; nothing is checked, so a field never set stays null and the id stays zero.
 */
package app.model;

/** A title of the movie grid. */
public class Movie {
    private int id;
    private String title, posterPath, backdropPath, description;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPosterPath() { return posterPath; }
    public void setPosterPath(String posterPath) { this.posterPath = posterPath; }
    public String getBackdropPath() { return backdropPath; }
    public void setBackdropPath(String backdropPath) { this.backdropPath = backdropPath; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
