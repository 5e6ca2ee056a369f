/*
 * Pushes each new view state's post list into the adapter. When that list is non-empty and the
 * preferences still ask for the multi-select tip, it shows a long-press hint in the toolbar with a
 * PostPreviewHintAction. A null state is ignored.
 */
package app.posts.preview.callback;

import androidx.lifecycle.Observer;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreviewHintAction;

import app.posts.preview.callback.state.PostPreviewViewState;

import java.util.Collection;

public final class PostListObserver implements Observer {
    public final PostPreview postPreview;

    @Override
    public final void onChanged(final Object value) {
        final PostPreview preview = this.postPreview;
        final PostPreviewViewState state = (PostPreviewViewState) value;
        if (state != null) {
            // The list is submitted even when it is null or empty; those two cases only skip the
            // hint check.
            preview.getPostsAdapter().adapterList.submitList(state.posts, null);
            final Collection posts = state.posts;
            if (posts != null && !posts.isEmpty() && preview.getViewmodel().preferences.shouldShowMultiSelectTip()) {
                preview.getToolbarController().showHint("You can long press to enable multiselection  and download all selected media", new PostPreviewHintAction(preview));
            }
        }
    }

    public PostListObserver(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
