/*
 * Decides when stories and profile pictures should be downloaded into a local cache, and answers
 * lookups against that cache. File lookups go through TorlaTroCacheStorageService, mostly on the
 * IO dispatcher. Downloads are not done here: they are handed to WorkManager as one-time
 * TorlaTroCacheDownloadWorker jobs that wait for a network connection. Each job is unique by item
 * name with the KEEP policy. Free space on the data partition gates both download paths, at 100 MB
 * for profiles and 500 MB for stories.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager

import android.net.Uri
import android.os.Environment
import android.os.StatFs
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.framework.WorkManagers.TorlaTroCacheDownloadWorker
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TorlaTroCacheManagerImpl
constructor(
    private val torlaTroCacheService: TorlaTroCacheStorageService,
    private val workManager: WorkManager,
    private val sharedPrefRepository: SharedPrefRepository
) : TorlaTroCacheManager {

    override suspend fun getCachedStoryUri(name: String): String {
        return withContext(Dispatchers.IO) {
            // Throws NullPointerException when no cached story file exists, so
            // isStoryExistsInCache must be true first.
            torlaTroCacheService.getStoryCacheFile(name)!!.toString()
        }
    }

    override suspend fun isStoryExistsInCache(name: String): Boolean {
        return withContext(Dispatchers.IO) {
            torlaTroCacheService.getStoryCacheFile(name)?.run {
                true
            } ?: false
        }
    }

    override suspend fun insertUserProfilePicInCache(name: String, url: String) {
        withContext(Dispatchers.IO) {
            if (getUserProfileFromCache(name) == null) { // Don't re cache every time
                // The 100 MB floor uses decimal megabytes from getfreeStorageInMB.
                if (getfreeStorageInMB() >= 100.0) {
                    val workConstraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

                    val workRequest = OneTimeWorkRequest.Builder(TorlaTroCacheDownloadWorker::class.java)
                        .setConstraints(workConstraints)
                        .setInputData(
                            workDataOf(
                                "name" to name,
                                "url" to url,
                                "profileMode" to true
                            )
                        )
                        .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                        .build()

                    // Keying by name with KEEP means a second request for the same name does
                    // nothing while an earlier job is still enqueued or running.
                    workManager.enqueueUniqueWork(
                        name,
                        ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest)
                    )
                }
            }
        }
    }

    // Unlike the other lookups, this reads the file on the caller's dispatcher. Example: a file
    // modified at second t expires once the current second reaches t + 172800.
    override suspend fun getUserProfileExpired(name: String): Boolean {
        // Expires two days after the cached file was last modified; a missing file counts as expired
        return torlaTroCacheService.getUserProfileCacheFile(name)?.let {
            (it.lastModified() / 1000) + (60 * 60 * 24 * 2) <= System.currentTimeMillis() / 1000
        } ?: true
    }

    override suspend fun insertStoryInCache(name: String, url: String) {
        withContext(Dispatchers.IO) {
            // Expired stories are removed and storage housekeeping runs before the free-space
            // check, so the space they free counts toward the 500 MB threshold.
            torlaTroCacheService.deleteExpiredStories()
            torlaTroCacheService.handleTorlaTroInsertionStorage()
            (if (sharedPrefRepository.isAutoCacheEnabled()) getfreeStorageInMB() >= 500.0 else false)
                .let {
                // A download is queued only when auto-cache is on, at least 500 MB is free, and no
                // cached file exists yet.
                if (it && isStoryExistsInCache(name).not()) {
                    val workConstraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

                    val workRequest = OneTimeWorkRequest.Builder(TorlaTroCacheDownloadWorker::class.java)
                        .setConstraints(workConstraints)
                        .setInputData(workDataOf("name" to name, "url" to url))
                        .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                        .build()

                    workManager.enqueueUniqueWork(
                        name,
                        ExistingWorkPolicy.KEEP,
                        Collections.singletonList(workRequest)
                    )
                }
            }
        }
    }

    // Divides by 1,000,000, not 1,048,576. For example, 2,500,000,000 available bytes gives
    // 2500.0.
    private fun getfreeStorageInMB() =
        StatFs(Environment.getDataDirectory().path).availableBytes * (1.0 / (1000 * 1000))

    override suspend fun getUserProfileFromCache(name: String): String? {
        return withContext(Dispatchers.IO) {
            // Null when no profile file exists, which is what lets insertUserProfilePicInCache
            // queue a download.
            torlaTroCacheService.getUserProfileCacheFile(name)?.let {
                Uri.fromFile(it).toString()
            }
        }
    }
}
