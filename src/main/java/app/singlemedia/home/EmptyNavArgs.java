package app.singlemedia.home;

// Marker type taken by the MediaPlayerArgs constructor.
public class EmptyNavArgs {
}
