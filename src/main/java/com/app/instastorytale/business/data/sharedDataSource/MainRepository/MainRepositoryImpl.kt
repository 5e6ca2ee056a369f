/*
 * Forwards each MainRepository call unchanged to the injected AppDao and adds no caching, mapping
 * or error handling, so results and failures are the DAO's own.
 */
package com.app.instastorytale.business.data.sharedDataSource.MainRepository

import app.cache.database.AppDao
import app.stub.IgProfileUrl
import app.stub.ReelItem

/** MainRepository on the story cache database. */
class MainRepositoryImpl(private val appDao: AppDao) : MainRepository {

    override suspend fun gettrayusermediabyuserpkandreeltimefordeletion(offset: Int) =
        appDao.gettrayusermediabyuserpkandreeltimefordeletion(offset)

    override suspend fun getlivedatatray() = appDao.getlivedatatray()

    /**
     * Written with a block body, as insertigProfileUrl is, so whatever the DAO call returns is
     * dropped and the override returns Unit as the interface declares.
     */
    override suspend fun inserttrayusermedia(reelItem: ReelItem) {
        appDao.inserttrayusermedia(reelItem)
    }

    override suspend fun updatestoryMediaSeenField(seen: Boolean, mediapk: Long) =
        appDao.updatestoryMediaSeenField(seen, mediapk)

    override suspend fun getLastSeenStoryMedia(userpk: Long, seen: Int) = appDao.getLastSeenStoryMedia(userpk, seen)

    override suspend fun gettrayusermediabyuserpkandreeltime(userpk: Long, time: Long) =
        appDao.gettrayusermediabyuserpkandreeltime(userpk, time)

    override suspend fun gettrayusermediabyuserpkandreeltimeforplayer(userpk: Long) =
        appDao.gettrayusermediabyuserpkandreeltimeforplayer(userpk)

    override suspend fun insertigProfileUrl(igProfileUrl: IgProfileUrl) {
        appDao.insertigProfileUrl(igProfileUrl)
    }
}
