/*
 * Declares the callback through which a HighlightMediaPlayer instance is injected.
 */
package app.highlights.media.ui;

public interface HighlightMediaPlayerInjector {
     void inject(HighlightMediaPlayer highlightMediaPlayer);
}
