package com.app.instastorytale.business.domain.DataState

/** A result read from the cache: the data, or a message saying why there is none. */
data class Resource<T>(val data: T?, val message: String?)
