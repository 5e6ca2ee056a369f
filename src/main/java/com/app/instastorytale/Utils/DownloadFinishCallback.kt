/*
 * A no-op callback for callers that require a () -> Unit.
 */
package com.app.instastorytale.Utils

object DownloadFinishCallback : () -> Unit {
    override fun invoke() {}
}
