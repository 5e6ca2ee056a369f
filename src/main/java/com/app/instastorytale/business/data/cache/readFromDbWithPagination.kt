/*
 * Fetches reel items from the repository page by page for deletion, handing each page to the
 * callback until the repository returns an empty page.
 */
package com.app.instastorytale.business.data.cache

import app.stub.ReelItem
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepository

object readFromDbWithPagination {
    suspend fun gettrayusermediabyuserpkandreeltimefordeletion(
        doStuff: suspend (list: List<ReelItem>) -> Unit,
        repository: MainRepository,
    ) {
        var offset = 0
        do {
            val results = repository.gettrayusermediabyuserpkandreeltimefordeletion(offset)
            doStuff(results)
            // Offsets run 0, 30, 60 and so on; the final empty page still reaches doStuff before
            // the loop stops.
            offset += 30
        } while (results.isNotEmpty())
    }
}
