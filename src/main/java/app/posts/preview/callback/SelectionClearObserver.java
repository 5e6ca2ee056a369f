/*
 * When the clear-selection flag becomes true, it clears the adapter's selection, resets the flag
 * so the same event is not handled twice, leaves multi-select mode, and sets the toolbar title
 * back to the sub-directory name followed by the posts string. A false value does nothing, and the
 * value must be non-null because it is unboxed.
 */
package app.posts.preview.callback;

import androidx.lifecycle.Observer;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview;

public final class SelectionClearObserver implements Observer {
    public final PostPreview postPreview;

    @Override
    public final void onChanged(final Object obj) {
        final PostPreview postPreview = this.postPreview;
        final Boolean b = (Boolean) obj;
        if (b) {
            postPreview.getPostsAdapter().clearSelection();
            postPreview.getViewmodel().clearSelectionEvent.setValue(false);
            postPreview.getViewmodel().multiSelectMode.setValue(false);
            postPreview.getToolbarController().setToolbarTitleText(postPreview.getViewmodel().getSubDir() + " " + postPreview.getString(R.string.posts));
        }
    }

    public SelectionClearObserver(final PostPreview postPreview) {
        this.postPreview = postPreview;
    }
}
