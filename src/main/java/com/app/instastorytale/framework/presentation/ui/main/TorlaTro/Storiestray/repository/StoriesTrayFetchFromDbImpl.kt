/*
 * Loads a tray in a fixed order and sends each result both to a flow collector and to a callback:
 * first a loading state, then the users stored in the database, and only when checkNetwork is set,
 * the service's result. Subclasses supply loadLiveDataTrays, which reads the stored rows, and
 * handleApiResult, which runs in the middle of the database update.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository

import app.billing.dialog.Event
import app.cache.database.AppDao
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult as ApiResult
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** The error message of a tray load, with the tray that was shown when it came. */
class PlusViewStateMessage<ViewState>(val viewState: ViewState?, val message: String)

/**
 * Loads the stories tray: the users stored in the database first, then, when [checkNetwork] is
 * set, the service's tray ([apiCall]), which replaces the stored users before they are read again
 * ([cacheCall]). A refusal of the service becomes "LOGIN_REQUIRED", any other failure its message.
 */
abstract class StoriesTrayFetchFromDbImpl<ApiData, ViewState>(
    private val appDao: AppDao,
    private val checkNetwork: Boolean,
    private val apiCall: suspend () -> ApiResult<ApiData>,
    private val cacheCall: suspend () -> ApiData
) {
    /**
     * Fills result.element with the stored rows; it is called on the IO dispatcher.
     */
    abstract suspend fun loadLiveDataTrays(result: Ref.ObjectRef<List<livedatafortray>?>)

    abstract suspend fun handleApiResult(apiResult: ApiResult<ApiData>)

    @JvmField
    val POSITIONRESULT = ResultEmitter()

    inner class ResultEmitter {
        suspend fun emitResult(
            collector: FlowCollector<DataState<ViewState>>,
            onEmit: (DataState<ViewState>?, PlusViewStateMessage<ViewState>?) -> Unit
        ) {
            // The collector always sees loading first, even when nothing is cached.
            collector.emit(DataState(loading = true))
            val cached = Ref.ObjectRef<List<livedatafortray>?>()
            withContext(Dispatchers.IO) { loadLiveDataTrays(cached) }
            val cachedState = viewState(cached.element)
            // A null or empty cache emits nothing here, so without the network the collector
            // receives only the loading state.
            if (!cached.element.isNullOrEmpty()) emit(collector, onEmit, DataState(Event(cachedState), null, checkNetwork))
            if (!checkNetwork) return
            val apiResult = withContext(Dispatchers.IO) { apiCall() }
            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    // The old rows are deleted before the new ones are inserted, and the rows are
                    // read back with cacheCall, all in one IO block. The cast requires ApiData to
                    // be a list of livedatafortray.
                    val fresh = withContext(Dispatchers.IO) {
                        appDao.deletelivedatatray()
                        @Suppress("UNCHECKED_CAST")
                        appDao.insertlivedatatrayList(apiResult.data as List<livedatafortray>)
                        handleApiResult(apiResult)
                        cacheCall()
                    }
                    @Suppress("UNCHECKED_CAST")
                    emit(collector, onEmit, DataState(Event(viewState(fresh as List<livedatafortray>?))))
                }
                is ApiResult.ApiError -> error(collector, onEmit, cachedState, apiResult.errorMessage ?: "Unknown Error")
                is ApiResult.ApiUnauthorized -> error(collector, onEmit, cachedState, "LOGIN_REQUIRED")
            }
        }

        private suspend fun error(
            collector: FlowCollector<DataState<ViewState>>,
            onEmit: (DataState<ViewState>?, PlusViewStateMessage<ViewState>?) -> Unit,
            shown: ViewState, message: String
        ) {
            // A failure emits only a message. The callback also receives the tray built from the
            // cache (its stories are null when nothing was stored), so the screen can keep it on
            // show.
            val dataState = DataState<ViewState>(message = Event(message))
            collector.emit(dataState)
            onEmit(dataState, PlusViewStateMessage(shown, message))
        }

        private suspend fun emit(
            collector: FlowCollector<DataState<ViewState>>,
            onEmit: (DataState<ViewState>?, PlusViewStateMessage<ViewState>?) -> Unit,
            dataState: DataState<ViewState>
        ) {
            collector.emit(dataState)
            onEmit(dataState, null)
        }

        // Rows are sorted by rankingposition, so rankings 3, 1, 2 come out as 1, 2, 3. The cast
        // holds only when ViewState is StoriesTrayViewState.
        @Suppress("UNCHECKED_CAST")
        private fun viewState(list: List<livedatafortray>?): ViewState =
            StoriesTrayViewState(stories = list?.sortedBy { it.rankingposition }) as ViewState
    }
}
