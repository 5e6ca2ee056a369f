package com.app.instastorytale.business.domain.DataState

import app.billing.dialog.Event

/**
 * What a repository hands a screen: the loaded data and a message, each delivered once, and
 * whether a load is running.
 */
data class DataState<T>(
    @JvmField val data: Event<T>? = null,
    @JvmField val message: Event<String>? = null,
    @JvmField val loading: Boolean = false
) {
    companion object {
        fun <T> data(data: T?): DataState<T> = DataState(data?.let { Event(it) }, null, false)
    }
}
