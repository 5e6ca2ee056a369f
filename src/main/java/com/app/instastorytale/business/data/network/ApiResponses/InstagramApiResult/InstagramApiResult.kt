package com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult

/**
 * Result of one call to the service: the converted data, an error message, or a refusal that
 * asks for a login.
 */
sealed class InstagramApiResult<out T> {

    class ApiSuccess<out T>(@JvmField val data: T) : InstagramApiResult<T>() {
        @JvmField val value: T = data
    }

    class ApiError(@JvmField val errorMessage: String?) : InstagramApiResult<Nothing>()

    open class ApiUnauthorized : InstagramApiResult<Nothing>()

    // HTTP 401; a login is needed all the same.
    class UnauthorizedResult : ApiUnauthorized()
}
