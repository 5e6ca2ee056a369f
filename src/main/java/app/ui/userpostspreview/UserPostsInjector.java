/*
 * Declares the component method through which Hilt injects a UserPostsViewAndDownload fragment.
 */
package app.ui.userpostspreview;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.UserPostsViewAndDownload;

public interface UserPostsInjector {
    void inject(UserPostsViewAndDownload hiltFragment);
}
