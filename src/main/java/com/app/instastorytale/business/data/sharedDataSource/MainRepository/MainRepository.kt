/*
 * Declares the story cache's reads and writes as suspend calls to run from coroutines;
 * MainRepositoryImpl forwards each one to AppDao.
 */
package com.app.instastorytale.business.data.sharedDataSource.MainRepository

import app.stub.IgProfileUrl
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray

/** The story cache as the screens and interactors read it (decompiled copy: app.data.repository.dao.StoryDao). */
interface MainRepository {

    /**
     * Selects by an offset alone, unlike the other media reads, which take a user pk.
     */
    suspend fun gettrayusermediabyuserpkandreeltimefordeletion(offset: Int): List<ReelItem>

    suspend fun getlivedatatray(): List<livedatafortray>

    suspend fun inserttrayusermedia(reelItem: ReelItem)

    /**
     * Here seen is a Boolean, while getLastSeenStoryMedia takes seen as an Int.
     */
    suspend fun updatestoryMediaSeenField(seen: Boolean, mediapk: Long)

    suspend fun getLastSeenStoryMedia(userpk: Long, seen: Int): ReelItem?

    suspend fun gettrayusermediabyuserpkandreeltime(userpk: Long, time: Long): ReelItem?

    suspend fun gettrayusermediabyuserpkandreeltimeforplayer(userpk: Long): List<ReelItem>

    suspend fun insertigProfileUrl(igProfileUrl: IgProfileUrl)
}
