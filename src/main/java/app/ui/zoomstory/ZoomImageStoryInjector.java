/*
 * Entry point that the result of q() is cast to so it can inject a ZoomImageStory fragment.
 */
package app.ui.zoomstory;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.ZoomImageStory.ZoomImageStory;

public interface ZoomImageStoryInjector {
    void injectZoomImageStory(ZoomImageStory zoomImageStory);
}
