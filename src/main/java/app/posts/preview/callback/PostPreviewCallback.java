/*
 * Declares a single hook that receives a PostPreview object.
 */
package app.posts.preview.callback;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;

public interface PostPreviewCallback {

    void deliverPreview(PostPreview postPreview);
}
