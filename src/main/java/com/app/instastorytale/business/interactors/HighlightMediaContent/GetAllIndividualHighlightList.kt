/*
 * Loads the cached individual highlight rows and copies each row's fields into a highlightdiff
 * model, wrapped in a Resource.
 */
package com.app.instastorytale.business.interactors.HighlightMediaContent

import app.cache.database.AppDao
import com.app.instastorytale.business.domain.DataState.Resource
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff

/** Reads the highlight reel that is cached for the highlight player. */
class GetAllIndividualHighlightList(val appDao: AppDao) {
suspend operator fun invoke(): Resource<List<highlightdiff>> {
    val list = appDao.getAllIndividualsHighlight()
    // An empty cache gives null data and the message "emptylist" instead of an empty list.
    return if (list.isNotEmpty()) {
        val apilist = list.map {
            highlightdiff(
                it.pk,
                it.url,
                it.mediaType,
                it.time,
                it.thumbnail,
                it.allinone
            )
        }
        Resource(apilist, null)
    } else {
        Resource(null, message = "emptylist")
    }
}
}
