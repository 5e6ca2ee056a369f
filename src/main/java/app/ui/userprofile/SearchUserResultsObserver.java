/*
 * Shows each non-null list of search results by turning off pull-to-refresh and submitting the
 * list to the screen adapter's list; a null value is ignored. The state observer turns
 * pull-to-refresh back on when an error message arrives.
 */
package app.ui.userprofile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.MainListBinding;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUserResultsObserver implements Observer {

    public final SearchUserForProfileOnIg fragment;

    public SearchUserResultsObserver(SearchUserForProfileOnIg fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        SearchUserForProfileOnIg fragment = this.fragment;
        List instagram_user_models = (List) t;
        int i = SearchUserForProfileOnIg.zeroValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (instagram_user_models != null) {
            MainListBinding mainListBinding = fragment.binding;
            SwipeRefreshLayout swipeRefreshLayout = mainListBinding == null ? null : mainListBinding.swipeRefresh;
            if (swipeRefreshLayout != null) {
                // Pulls are blocked while results are shown; if the binding is null this step is
                // skipped, but the list is still submitted.
                swipeRefreshLayout.setEnabled(false);
            }
            fragment.getAdapter().getAdapterList().submitList(instagram_user_models, null);
        }
    }
}
