package com.app.instastorytale.business.domain.NetworkBoundResource

import app.network.flow.NetworkBoundResourceFlow
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * Makes a network call and assigns the result to [apiResult]
 */
internal suspend fun <ViewStateType, ResponseObject> NetworkBoundResourceFlow<ViewStateType, ResponseObject>.fetchApiResult() =
    withContext(IO) {
        // Runs on the IO dispatcher; callers read apiResult only after this returns.
        apiResult = doNetworkCall()
    }
