package com.app.instastorytale.business.interactors.HighlightMediaContent

import com.app.instastorytale.business.domain.DataState.Resource
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff

suspend fun GetAllIndividualHighlightList.invoke(): Resource<List<highlightdiff>> {
    val list = appDao.getAllIndividualsHighlight()
    // An empty table yields null data with message "emptylist", never an empty list.
    return if (list.isNotEmpty()) {
        // Copies six fields per row, keeping the DAO's order.
        val apilist = list.map {
            highlightdiff(
                it.id,
                it.title,
                it.url,
                it.type,
                it.timestamp,
                it.username
            )
        }
        Resource(apilist, null)
    } else {
        Resource(null, message = "emptylist")
    }
}
