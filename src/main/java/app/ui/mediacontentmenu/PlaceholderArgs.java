package app.ui.mediacontentmenu;

/**
 * Marker type taken by the {@link ActionToGeneralMediaPlayer} constructor.
 */
public class PlaceholderArgs {
}
