/*
 * Click handler that makes the search input's text cursor visible whenever the clicked view is
 * tapped. It acts on the binding captured at construction, not on whatever binding the fragment
 * holds at click time.
 */
package app.torlaTro.searchIg;

import android.view.View;

import app.ui.binding.SearchResultsBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CursorVisibilityClickListener implements View.OnClickListener {
    public final SearchResultsBinding binding;

    @Override
    public void onClick(View view) {
        SearchResultsBinding searchResultsBinding = this.binding;
        int i = SearchStoriesOnIgFragment.classMarker;
        Intrinsics.checkNotNullParameter(searchResultsBinding, "$it");
        searchResultsBinding.searchInput.setCursorVisible(true);
    }

    public CursorVisibilityClickListener(SearchResultsBinding searchResultsBinding) {
        this.binding = searchResultsBinding;
    }
}
