/*
 * Sends each story state to the adapter's list differ. Before that, when the list is non-empty and
 * the multiselect hint is still active, it shows a snackbar explaining long-press selection, with
 * an action bound to the fragment.
 */
package app.torlaTro.singleUserPreview;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state.SingleUserStoryPreviewViewState;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.SinglestorypreviewOnViewCreatedAction;

import androidx.lifecycle.Observer;

import java.util.Collection;

public final  class StoryListObserver implements Observer {
    public final Singlestorypreview fragment;

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        final SingleUserStoryPreviewViewState singleUserStoryPreviewState = (SingleUserStoryPreviewViewState) obj;
        int i = Singlestorypreview.TAG_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        if (singleUserStoryPreviewState != null) {
            Collection collection = singleUserStoryPreviewState.storyList;
            // The expression yields 1 for a null or empty list, so the hint needs a non-empty
            // list: for example, 3 stories with the hint active show the snackbar.
            if ((collection == null || collection.isEmpty() ? 1 : 0) == 0 && singlestorypreview.viewModel().multiselectEnabled.isActive()) {
                singlestorypreview.uiListener().showSnackbar("You can long press to enable multiselection  and download all selected media", new SinglestorypreviewOnViewCreatedAction(singlestorypreview));
            }
            // Submitted even when the list is null or empty, which clears the adapter's list; a
            // null state skips everything.
            singlestorypreview.adapter().differ.submitList(singleUserStoryPreviewState.storyList, null);
        }
    }

    public StoryListObserver(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }
}
