/*
 * Applies each search DataState to the fragment's views. The loading flag toggles the progress bar
 * and hides the error views while loading. Data that has not yet been taken goes into the view
 * model's search results unless the view model is in recent mode. A message that has not yet been
 * taken shows the error views, stops the swipe refresh and, for "LOGIN_REQUIRED", calls the UI
 * listener. Every view access goes through the nullable binding, so nothing is touched once the
 * binding is null.
 */
package app.torlaTro.searchIg;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.dialog.Event;
import app.ui.binding.SearchResultsBinding;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgViewModel;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ListStateObserver implements Observer {
    public final SearchStoriesOnIgFragment fragment;

    @Override
    public void onChanged(Object obj) {
        String str;
        SearchStoriesOnIgFragment searchStoriesOnIgFragment = this.fragment;
        DataState dataState = (DataState) obj;
        int i = SearchStoriesOnIgFragment.classMarker;
        Intrinsics.checkNotNullParameter(searchStoriesOnIgFragment, "this$0");
        // A null DataState is ignored and the views stay as they were.
        if (dataState != null) {
            ProgressBar progressBar = null;
            SwipeRefreshLayout swipeRefreshLayout = null;
            TextView textView = null;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. While loading, the stale error
            // image and text are hidden and the spinner is shown.
            if (dataState.loading) {
                SearchResultsBinding searchResultsBinding = searchStoriesOnIgFragment.binding;
                ImageView imageView2 = searchResultsBinding != null ? searchResultsBinding.errorImage : null;
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                }
                SearchResultsBinding searchResultsBinding2 = searchStoriesOnIgFragment.binding;
                TextView textView3 = searchResultsBinding2 != null ? searchResultsBinding2.errorText : null;
                if (textView3 != null) {
                    textView3.setVisibility(8);
                }
                SearchResultsBinding searchResultsBinding3 = searchStoriesOnIgFragment.binding;
                if (searchResultsBinding3 != null) {
                    progressBar = searchResultsBinding3.progressBar;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
            } else {
                // When not loading, only the spinner is hidden; the error views are left to the
                // message handling below.
                SearchResultsBinding searchResultsBinding5 = searchStoriesOnIgFragment.binding;
                ProgressBar progressBar2 = searchResultsBinding5 != null ? searchResultsBinding5.progressBar : null;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }
            Event<List<livedatafortray>> event = dataState.data;
            if (event != null) {
                // Data and message are both read through getContentIfNotHandled, and a null result
                // skips their handling.
                List<livedatafortray> list = event.getContentIfNotHandled();

                // In recent mode the content has already been taken above but is discarded, so a
                // later redelivery in non-recent mode gets nothing from this event.
                if (list != null && !searchStoriesOnIgFragment.getViewModel().recentMode) {
                    SearchStoriesOnIgViewModel model = searchStoriesOnIgFragment.getViewModel();
                    Objects.requireNonNull(model);
                    Intrinsics.checkNotNullParameter(list, "list");
                    model.setSearchResults(list);
                }
            }
            Event<String> event2 = dataState.message;
            // Any message, not only the login one, switches the screen to the error state. Swipe
            // refresh is re-enabled and stopped, and the error image and text are shown.
            if (event2 != null && (str = event2.getContentIfNotHandled()) != null) {
                SearchResultsBinding searchResultsBinding6 = searchStoriesOnIgFragment.binding;
                SwipeRefreshLayout swipeRefreshLayout2 = searchResultsBinding6 != null ? searchResultsBinding6.swipeRefresh : null;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setEnabled(true);
                }
                SearchResultsBinding searchResultsBinding7 = searchStoriesOnIgFragment.binding;
                if (searchResultsBinding7 != null) {
                    swipeRefreshLayout = searchResultsBinding7.swipeRefresh;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                SearchResultsBinding searchResultsBinding8 = searchStoriesOnIgFragment.binding;
                ImageView imageView3 = searchResultsBinding8 != null ? searchResultsBinding8.errorImage : null;
                if (imageView3 != null) {
                    imageView3.setVisibility(0);
                }
                SearchResultsBinding searchResultsBinding9 = searchStoriesOnIgFragment.binding;
                if (searchResultsBinding9 != null) {
                    textView = searchResultsBinding9.errorText;
                }
                if (textView != null) {
                    textView.setVisibility(0);
                }
                // For "LOGIN_REQUIRED" the error views are already visible before the listener is
                // called. An uninitialized uiCommunicationListener throws instead of being
                // skipped.
                if (Intrinsics.areEqual(str, "LOGIN_REQUIRED")) {
                    UICommunicationListener uICommunicationListener = searchStoriesOnIgFragment.uiCommunicationListener;
                    if (uICommunicationListener != null) {
                        uICommunicationListener.onLoginRequired();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("uiCommunicationListener");
                        throw null;
                    }
                }
            }
        }
    }

    public ListStateObserver(SearchStoriesOnIgFragment searchStoriesOnIgFragment) {
        this.fragment = searchStoriesOnIgFragment;
    }
}
