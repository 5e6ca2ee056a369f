/*
 * Entry point the generated component is cast to so that it can inject a Singlepostpreview's
 * dependencies.
 */
package app.ui.singlepostpreview;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;

public interface SinglePostPreviewInjector {

    void inject(Singlepostpreview postpreview);
}
