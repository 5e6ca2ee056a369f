package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager

/**
 * The live-story cache as the screens use it (TorlaTroCacheManagerImpl): stories and users'
 * profile pictures kept as files, fetched in the background.
 */
interface TorlaTroCacheManager {
    suspend fun getCachedStoryUri(name: String): String

    suspend fun isStoryExistsInCache(name: String): Boolean

    suspend fun insertUserProfilePicInCache(name: String, url: String)

    suspend fun getUserProfileExpired(name: String): Boolean

    suspend fun insertStoryInCache(name: String, url: String)

    suspend fun getUserProfileFromCache(name: String): String?
}
