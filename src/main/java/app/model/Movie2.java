/*
 * Holds one title as an int id and many nullable texts, with no checks, so a field never set stays
 * null and the id stays zero. Getters and setters go straight to the fields. Where several setters
 * share a field, whichever ran last decides what every matching getter returns.
 */
package app.model;

/**
 * A title as the home rows, the list screens and the "my list" table hand it around. The server's
 * sections name some values differently, so several setters write one field: the title comes as
 * title or channel_title, the rating as rating or imdbrating, the backdrop under four names and
 * the link under three.
 */
public class Movie2 {
    /**
     * Zero until setId runs; the tests expect this id to come back as text, so 12 is passed on and
     * looked up as "12".
     */
    private int id;
    private String title, year, rating, posterPath, backdropPath, url, categoryId;
    private String actors, rated, country, writer, embed, runtime, subtitle, genre, director;
    private String description, subtitleList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    /**
     * setTitle and setChannelTitle both write title, so getTitle cannot tell which name the value
     * came under.
     */
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setChannelTitle(String title) { this.title = title; }

    /**
     * Both rating setters write one field; AdaptersTest fills it with setImdbRating("7.4") and
     * expects that text in the rating view.
     */
    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public void setImdbRating(String rating) { this.rating = rating; }

    /**
     * getImageTmdb and getPosterPath are two names for posterPath, so a value set through
     * setImageTmdb, such as "/p12.jpg", comes back from either.
     */
    public String getImageTmdb() { return posterPath; }
    public String getPosterPath() { return posterPath; }
    public void setImageTmdb(String posterPath) { this.posterPath = posterPath; }

    /**
     * All four backdrop setters write backdropPath; if a row carries two of these names with
     * different values, the one applied last wins, and both getters return it.
     */
    public String getBgTmdb() { return backdropPath; }
    public String getBackdropPath() { return backdropPath; }
    public void setBgTmdb(String backdropPath) { this.backdropPath = backdropPath; }
    public void setBackdrop(String backdropPath) { this.backdropPath = backdropPath; }
    public void setImageBackdrop(String backdropPath) { this.backdropPath = backdropPath; }
    public void setBackdropHome(String backdropPath) { this.backdropPath = backdropPath; }

    /**
     * getUrlFile and getUrl read one field, so a title filled by setLinkFile("v/12") reports
     * "v/12" through both, whichever setter ran.
     */
    public String getUrlFile() { return url; }
    public String getUrl() { return url; }
    public void setLinkFile(String url) { this.url = url; }
    public void setUrlFile(String url) { this.url = url; }
    public void setUrl(String url) { this.url = url; }

    /**
     * Kept as text and never parsed, so a category id like "2" passes through unchanged.
     */
    public String getCategoryId() { return categoryId; }
    public void setCatId(String categoryId) { this.categoryId = categoryId; }

    /**
     * From here on, each field has one getter and one setter, and every value is kept as the given
     * text; year and runtime are never turned into numbers.
     */
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getActors() { return actors; }
    public void setActors(String actors) { this.actors = actors; }
    public String getRated() { return rated; }
    public void setRated(String rated) { this.rated = rated; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getWriter() { return writer; }
    public void setWriter(String writer) { this.writer = writer; }
    public String getEmbed() { return embed; }
    public void setEmbed(String embed) { this.embed = embed; }
    public String getRuntime() { return runtime; }
    public void setRuntime(String runtime) { this.runtime = runtime; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }
    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSubtitleList() { return subtitleList; }
    public void setSubtitleList(String subtitleList) { this.subtitleList = subtitleList; }
}
