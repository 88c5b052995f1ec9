package app.model;

/** A video of a title: the same title and video id as a clip, listed by VideoAdapter. */
public class Video extends Clip {
}
