/*
 * Pushes each new search result list to the fragment's two adapters and starts fetching recent
 * stories for that list. A non-null list goes to the search adapter's differ and to the story tray
 * adapter, and swipe refresh is disabled. fetchRecentStories then runs on the IO dispatcher with
 * the same list. A null list changes nothing.
 */
package app.torlaTro.searchIg;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autodownload.adapter.StoryTrayAdapter;
import app.ui.binding.SearchResultsBinding;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.FetchRecentStoriesKt;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchResultsObserver implements Observer {
    public final SearchStoriesOnIgFragment fragment;

    @Override
    public void onChanged(Object obj) {
        SearchStoriesOnIgFragment searchStoriesOnIgFragment = this.fragment;
        List<livedatafortray> list = (List) obj;
        int i = SearchStoriesOnIgFragment.classMarker;
        Intrinsics.checkNotNullParameter(searchStoriesOnIgFragment, "this$0");
        if (list != null) {
            // The null commit callback means no notification arrives when diffing finishes.
            searchStoriesOnIgFragment.getSearchAdapter().differ.submitList(list, null);
            SearchResultsBinding searchResultsBinding = searchStoriesOnIgFragment.binding;
            SwipeRefreshLayout swipeRefreshLayout = searchResultsBinding != null ? searchResultsBinding.swipeRefresh : null;
            if (swipeRefreshLayout != null) {
                // Disabled once results are shown; ListStateObserver re-enables it when an error
                // message arrives.
                swipeRefreshLayout.setEnabled(false);
            }
            searchStoriesOnIgFragment.getStoryTrayAdapter().submitList(list, null);
            // Each list gets a new scope with no parent job, so the fetch is not cancelled with
            // the fragment's view, and overlapping lists run their fetches concurrently.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FetchRecentStoriesKt.fetchRecentStories(searchStoriesOnIgFragment, list, continuation));

        }
    }

    public SearchResultsObserver(SearchStoriesOnIgFragment searchStoriesOnIgFragment) {
        this.fragment = searchStoriesOnIgFragment;
    }
}
