package com.app.instastorytale.business.interactors.storiesMediaContent

import com.app.instastorytale.RoomComponents.trayusermedia

class GetAllStoriesMediaContentByUserIdFromCacheInvoke2(
    private val repository: GetAllStoriesMediaContentByUserIdFromCache,
    private val userId: Long
) {
    /**
     * Reads the cached media rows for userId directly from the DAO.
     */
    suspend operator fun invoke(): List<trayusermedia>? {
        return repository.appDao.getfetchedpostsbypk(userId)
    }
}
