package app.network.flow

import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.domain.NetworkBoundResource.collectNetworkBoundFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One network call as a flow of DataState: loading (or the custom first state), then the success
 * state, the error message, or "LOGIN_REQUIRED". Kotlin form of NetworkBoundResourceFlow.java, so
 * the collecting code can call doNetworkCall as a suspend function.
 */
abstract class NetworkBoundResourceFlow<ViewStateType, ResponseObject>(
    val customStateOnInit: Boolean = false,
    customState: (() -> DataState<ViewStateType>)? = null
) {
    // The default-argument form that Java subclasses call: bits 0 and 1 of mask pick the defaults.
    constructor(customStateOnInit: Boolean, customState: (() -> DataState<ViewStateType>)?, mask: Int) :
        this(mask and 1 == 0 && customStateOnInit, if (mask and 2 != 0) null else customState)

    lateinit var apiResult: InstagramApiResult<ResponseObject>

    @JvmField
    var result: Flow<DataState<ViewStateType>> = flow { collectNetworkBoundFlow(this@NetworkBoundResourceFlow, customState) }

    abstract suspend fun doNetworkCall(): InstagramApiResult<ResponseObject>

    abstract fun createSuccessDataState(apiResult: InstagramApiResult.ApiSuccess<ResponseObject>): DataState<ViewStateType>
}
