package com.app.instastorytale.business.interactors.storiesMediaContent

import app.cache.database.AppDao

/** Reads a user's cached story media; the read itself is GetAllStoriesMediaContentByUserIdFromCacheInvoke2. */
class GetAllStoriesMediaContentByUserIdFromCache(val appDao: AppDao)
