/*
 * Declares the component method through which Hilt injects a viewanddownloadpreview fragment.
 */
package app.ui.userpostspreview;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview;

public interface ViewAndDownloadPreviewInjector {
    void inject(viewanddownloadpreview hiltFragment);
}
