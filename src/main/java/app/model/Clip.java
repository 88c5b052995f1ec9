package app.model;

/** A video clip: its title and video id. */
public class Clip {
    private String title, videoId;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
}
