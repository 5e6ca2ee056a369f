package app.torlaTro.searchIg;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autodownload.adapter.StoryTrayAdapter;
import app.ui.binding.SearchResultsBinding;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment$onViewCreated$4$1$1;

import g.r.Observer;

import java.util.List;

import k.k.b.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.Dispatchers;

/**
 * Pushes a non-null result list into both adapters and turns pull-to-refresh off.
 */
public final class SearchResultsObserver implements Observer {
    public final SearchStoriesOnIgFragment fragment;

    @Override
    public void onChanged(Object obj) {
        SearchStoriesOnIgFragment searchStoriesOnIgFragment = this.fragment;
        List<livedatafortray> list = (List) obj;
        int i = SearchStoriesOnIgFragment.classMarker;
        Intrinsics.e(searchStoriesOnIgFragment, "this$0");
        // A null list is ignored, so both adapters keep their previous items.
        if (list != null) {
            searchStoriesOnIgFragment.getSearchAdapter().differ.submitList(list, null);
            SearchResultsBinding searchResultsBinding = searchStoriesOnIgFragment.binding;
            // binding can be null, and every view access is guarded, so an update without a
            // binding changes no views.
            SwipeRefreshLayout swipeRefreshLayout = searchResultsBinding != null ? searchResultsBinding.swipeRefresh : null;
            if (swipeRefreshLayout != null) {
                // ListStateObserver turns refresh back on only when a message event arrives.
                swipeRefreshLayout.setEnabled(false);
            }
            StoryTrayAdapter.submitList(searchStoriesOnIgFragment.getStoryTrayAdapter(), list, null, 2);
            // The same list also goes to a coroutine handed to TypeUtilsKt.k0, with a scope built
            // from Dispatchers.b.
            TypeUtilsKt.k0(TypeUtilsKt.d(Dispatchers.b), null, null, new SearchStoriesOnIgFragment$onViewCreated$4$1$1(searchStoriesOnIgFragment, list, null), 3, null);
        }
    }

    public SearchResultsObserver(SearchStoriesOnIgFragment searchStoriesOnIgFragment) {
        this.fragment = searchStoriesOnIgFragment;
    }
}
