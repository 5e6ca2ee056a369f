/*
 * Rebuilds the view model's search-mode map of users whose latest story is not yet in the
 * database, keyed by ranking position. The sorted list is checked one entry at a time against the
 * DAO by user pk and latest reel time; misses are recorded and hits are only logged.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import com.app.instastorytale.RoomComponents.livedatafortray

suspend fun fetchRecentStories(fragment: SearchStoriesOnIgFragment, list: List<livedatafortray>) {
    // A new map replaces the old one on every call, so an empty list leaves the map empty.
    fragment.viewModel.toupdateuserpkSearchMode = HashMap<Int, Long>()

    val sortedList = list.sortedWith(StoriesComparator())
    var i = 0
    if (!sortedList.isNullOrEmpty()) {
        while (i < sortedList.size) {

            val latest =
                fragment.viewModel.appDao.gettrayusermediabyuserpkandreeltime(sortedList[i].userpk, sortedList[i].latestreeltime)
            if (latest == null) {
                logDebug("Debug Story Fetch 5485748754 Map latest not present added  = ${sortedList[i].userpk}")
                // Entries that share a ranking position overwrite each other, so the last one in
                // sorted order wins.
                fragment.viewModel.toupdateuserpkSearchMode[sortedList[i].rankingposition] =
                    sortedList[i].userpk
            } else {
                logDebug("Debug Story Fetch 5485748754 Map latest present ${sortedList[i].userpk}")

            }
            i++

        }

    }


}
