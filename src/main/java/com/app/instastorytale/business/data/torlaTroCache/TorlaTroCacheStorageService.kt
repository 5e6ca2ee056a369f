/*
 * Declares suspend file operations for the offline story cache: the create calls write an
 * InputStream under a name and report the outcome as a Boolean, and the lookups may return null.
 */
package com.app.instastorytale.business.data.torlaTroCache

import android.net.Uri
import java.io.File
import java.io.InputStream

/** Story media and profile pictures cached on disk for offline stories (decompiled copy: app.cache.torlatro). */
interface TorlaTroCacheStorageService {

    suspend fun createStoryCacheFile(name: String, ips: InputStream): Boolean

    suspend fun createUserProfielCacheFile(name: String, ips: InputStream): Boolean

    /**
     * Story files come back as a Uri, while profile pictures come back as a File.
     */
    suspend fun getStoryCacheFile(name: String): Uri?

    suspend fun getUserProfileCacheFile(name: String): File?

    suspend fun createMainCacheDirectory(): File

    suspend fun createUserProfileCacheDirectory(): File

    suspend fun deleteMainCacheDirectory()

    suspend fun deleteAll()

    suspend fun deleteAllStories()

    suspend fun deleteExpiredStories()

    suspend fun handleTorlaTroInsertionStorage()
}
