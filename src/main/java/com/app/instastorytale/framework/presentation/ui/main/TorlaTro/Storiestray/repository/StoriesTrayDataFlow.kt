/*
 * Emits stories-tray state into a flow: first a loading marker, then the cached list sorted by
 * StoriesTrayComparator, then the outcome of a sync when one is due. Repository reads and the sync
 * run on the IO dispatcher. The cache is loaded before the sync, which receives that list.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository

import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState
import app.billing.dialog.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<DataState<StoriesTrayViewState>>.emitStoriesTrayData(
    forceNetwork: Boolean,
    skipCacheEmit: Boolean,
    repository: StoriesTrayRepositoryImpl,
) {
    emit(DataState<StoriesTrayViewState>(data = null, stateMessage = null, loading = true))
    val cacheList = withContext(Dispatchers.IO) { repository.loadStoriesTrayList() }
    // A network refresh is needed when forced or when the cached list is present but empty
    val shouldRefresh = forceNetwork || (cacheList != null && cacheList.isEmpty())

    if (!skipCacheEmit) {
        // loading stays true when a refresh follows. noMoreNetworkCalls is true only when no
        // refresh is due and the cache has items; a null cache gives false.
        emit(
            DataState(
                data = Event(
                    StoriesTrayViewState(
                        list = cacheList?.sortedWith(StoriesTrayComparator()),
                        noMoreNetworkCalls = !shouldRefresh && cacheList?.isNotEmpty() == true,
                    ),
                ),
                stateMessage = null,
                loading = shouldRefresh,
            ),
        )
    }

    // A null cache without forceNetwork also ends here, so nothing is synced.
    if (!shouldRefresh) return

    val result = withContext(Dispatchers.IO) { repository.syncStoriesTray(cacheList) }
    if (result.success) {
        // The cache is read again after the sync, so this emission shows what the sync stored.
        val freshList = withContext(Dispatchers.IO) { repository.loadStoriesTrayList() }
        emit(
            DataState(
                data = Event(StoriesTrayViewState(list = freshList?.sortedWith(StoriesTrayComparator()))),
                stateMessage = null,
                loading = false,
            ),
        )
    } else {
        // The new scope is not tied to the collector, so this refresh keeps running after the flow
        // completes.
        CoroutineScope(Dispatchers.Default).launch { repository.refreshStoriesTrayInBackground() }
        // A null error message is replaced by "UNKNOWN_ERROR".
        emit(
            DataState(
                data = null,
                stateMessage = Event(result.errorMessage ?: "UNKNOWN_ERROR"),
                loading = false,
            ),
        )
    }
}
