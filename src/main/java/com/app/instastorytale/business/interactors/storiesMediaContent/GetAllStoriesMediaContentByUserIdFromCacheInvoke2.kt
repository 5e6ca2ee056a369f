/*
 * Returns the cached reel items stored for one user id, read straight from the DAO; the result may
 * be null.
 */
package com.app.instastorytale.business.interactors.storiesMediaContent

import app.stub.ReelItem

class GetAllStoriesMediaContentByUserIdFromCacheInvoke2(
    private val repository: GetAllStoriesMediaContentByUserIdFromCache,
    private val userId: Long
) {
    suspend operator fun invoke(): List<ReelItem>? {
        return repository.appDao.gettrayusermediabyuserpkandreeltimeforplayer(userId)
    }
}
