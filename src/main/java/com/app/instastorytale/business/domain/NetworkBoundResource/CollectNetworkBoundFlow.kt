/*
 * Emits the states of one network-bound request into a flow: a first state before the call, then
 * one built from the owner's API result, which fetchApiResult stores and so must run before
 * apiResult is read.
 */
package com.app.instastorytale.business.domain.NetworkBoundResource

import app.network.flow.NetworkBoundResourceFlow
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult.ApiError
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult.ApiSuccess
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult.ApiUnauthorized
import com.app.instastorytale.business.domain.DataState.DataState
import app.billing.dialog.Event
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <ViewStateType, ResponseObject> FlowCollector<DataState<ViewStateType>>.collectNetworkBoundFlow(
    owner: NetworkBoundResourceFlow<ViewStateType, ResponseObject>,
    apiCall: (() -> DataState<ViewStateType>)?
) {
    // An owner with a custom initial state supplies it through apiCall; if apiCall is null,
    // nothing is emitted first.
    if (!owner.customStateOnInit) {
        emit(DataState(null, null, loading = true))
    } else {
        if (apiCall != null) {
            emit(apiCall())
        }
    }

    owner.fetchApiResult()

    when (val apiResult = owner.apiResult) {

        is ApiSuccess -> {
            emit(owner.createSuccessDataState(apiResult))
        }

        is ApiError -> {
            // A missing error message yields a null message rather than an empty Event.
            emit(DataState(null, message = apiResult.errorMessage?.let { Event(it) }, loading = false))
        }

        is ApiUnauthorized -> {
            emit(
                DataState(
                    null,
                    Event("LOGIN_REQUIRED"),
                    loading = false
                )
            )
        }
    }

}
