package com.app.instastorytale.Utils.CoroutineDispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers the app's coroutines run on, handed in so that one place chooses them. */
open class CoroutineDispatcherProvider {
    open fun main(): CoroutineDispatcher = Dispatchers.Main
    open fun io(): CoroutineDispatcher = Dispatchers.IO
    open fun dispatcher(): CoroutineDispatcher = Dispatchers.Default

    // Where files are written and where the database is written
    open fun downloadContext(): CoroutineContext = io()
    open fun databaseContext(): CoroutineContext = io()
}
