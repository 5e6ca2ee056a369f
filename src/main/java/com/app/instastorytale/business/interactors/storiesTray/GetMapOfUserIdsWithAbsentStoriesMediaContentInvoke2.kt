/*
 * Finds which stories still lack media content and returns them as a map from story index to user
 * pk. It first waits until the shared-preference flag reports no network work in progress. Then it
 * either checks only the single initial story or scans the whole cached stories tray.
 */
package com.app.instastorytale.business.interactors.storiesTray

import com.app.instastorytale.RoomComponents.livedatafortray

import kotlinx.coroutines.delay

class GetMapOfUserIdsWithAbsentStoriesMediaContentInvoke2(
    private val dataSource: AbsentStoriesMediaMapper,
    private val shouldRefresh: Boolean,
    private val initialStory: livedatafortray?
) {
    suspend operator fun invoke(): HashMap<Int, Long> {
        if(dataSource.sharedPrefRepository.isNetworkGoingOn().not()) {
            //only when all the api call in story module is completed!
        }else{
            // Polls the flag every 500 ms and has no cap on how long it waits.
            while (true){
                if(dataSource.sharedPrefRepository.isNetworkGoingOn().not()){
                    break
                }else{
                    delay(500)
                }
            }
        }

        val storyIndexToUserPkMap = hashMapOf<Int, Long>()
        // The refresh path requires initialStory to be non-null, or the !! throws a
        // NullPointerException.
        if (shouldRefresh) {
            val detailedStory =
                dataSource.appDao.gettrayusermediabyuserpkandreeltime(
                    pk = initialStory!!.userPk,
                    requiredreeltime = initialStory.reelTime
                )
            // On refresh, the story counts as absent only when no detailed record exists; the item
            // count is not compared here.
            if (detailedStory == null) {
                storyIndexToUserPkMap[initialStory.storyIndex] = initialStory.userPk
            }
        } else {
            val storiesTray =
                dataSource.cachedStoriesTrayList.getAll()

            // Only tray entries flagged hasAbsentMedia are checked; entries with the same
            // storyIndex overwrite each other in the map.
            for (story in storiesTray) {
                if (story.hasAbsentMedia) {
                    val detailedStory =
                        dataSource.appDao.gettrayusermediabyuserpkandreeltime(
                            pk = story.userPk,
                            requiredreeltime = story.reelTime
                        )
                    if (detailedStory != null) {
                        val getCurrentCount =
                            dataSource.appDao.gettraymediacount1(
                                requiredreel = story.userPk
                            )
                        val getExpectedCount =
                            dataSource.appDao.getcount(requiredpk = story.userPk)
                        // Equal stored and expected counts mean the media is complete, so the
                        // story is left out; any mismatch, such as 3 stored against 5 expected,
                        // marks it as absent.
                        if (getCurrentCount == getExpectedCount) {

                        } else {
                            storyIndexToUserPkMap[story.storyIndex] = story.userPk
                        }
                    } else {
                        storyIndexToUserPkMap[story.storyIndex] = story.userPk
                    }


                }
            }
        }

        return storyIndexToUserPkMap
    }
}
