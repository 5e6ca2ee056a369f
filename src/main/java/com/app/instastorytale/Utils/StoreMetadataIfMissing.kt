/*
 * Inserts the cached video metadata only when the repository has no entry for its username and
 * time; a null cache does nothing.
 */
package com.app.instastorytale.Utils

import app.stub.JsonCache

suspend fun storeMetadataIfMissing(
    sharedFunctionsp: SharedFunctionsProvider,
    videoMetaData: JsonCache?
) {
    videoMetaData?.let {
        val existingMetaData = sharedFunctionsp.repository.findEntry(it.username, it.time.toLong())
        if (existingMetaData == null) {
            sharedFunctionsp.repository.insertEntry(it)
        }
    }
}
