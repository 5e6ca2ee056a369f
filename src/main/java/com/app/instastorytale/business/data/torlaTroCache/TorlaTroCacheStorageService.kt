package com.app.instastorytale.business.data.torlaTroCache

import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * The files of the live-stories cache (TorlaTro): story media and profile pictures, kept under the
 * app's cache directory and removed once expired.
 */
interface TorlaTroCacheStorageService {
    suspend fun createStoryCacheFile(name: String, ips: InputStream): Boolean
    suspend fun createUserProfielCacheFile(name: String, ips: InputStream): Boolean
    suspend fun getStoryCacheFile(name: String): Uri?
    suspend fun getUserProfileCacheFile(name: String): File?
    suspend fun createMainCacheDirectory(): File
    suspend fun deleteMainCacheDirectory()
    suspend fun createUserProfileCacheDirectory(): File
    suspend fun deleteAll()
    suspend fun deleteAllStories()
    suspend fun deleteExpiredStories()
    suspend fun handleTorlaTroInsertionStorage()
}
