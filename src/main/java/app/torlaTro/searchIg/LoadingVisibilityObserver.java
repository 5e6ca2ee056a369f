/*
 * Shows the status text while the observed Boolean is true and sets it to GONE when it is false.
 * Nothing happens if the fragment's binding is already null.
 */
package app.torlaTro.searchIg;

import android.widget.TextView;

import app.ui.binding.SearchResultsBinding;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver implements Observer {
    public final SearchStoriesOnIgFragment fragment;

    @Override
    public void onChanged(Object obj) {
        SearchStoriesOnIgFragment searchStoriesOnIgFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = SearchStoriesOnIgFragment.classMarker;
        Intrinsics.checkNotNullParameter(searchStoriesOnIgFragment, "this$0");
        // A null value fails this check with an exception rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            SearchResultsBinding searchResultsBinding = searchStoriesOnIgFragment.binding;
            TextView textView = searchResultsBinding != null ? searchResultsBinding.statusText : null;
            if (textView != null) {
                // 0 is View.VISIBLE and the 8 below is View.GONE, so the hidden text takes no
                // layout space.
                textView.setVisibility(0);
                return;
            }
            return;
        }
        SearchResultsBinding searchResultsBinding2 = searchStoriesOnIgFragment.binding;
        TextView textView2 = searchResultsBinding2 != null ? searchResultsBinding2.statusText : null;
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
    }

    public LoadingVisibilityObserver(SearchStoriesOnIgFragment searchStoriesOnIgFragment) {
        this.fragment = searchStoriesOnIgFragment;
    }
}
