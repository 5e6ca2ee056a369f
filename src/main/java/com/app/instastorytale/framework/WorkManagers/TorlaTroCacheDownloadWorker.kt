/*
 * A WorkManager worker that downloads one media item by URL through Retrofit and writes its byte
 * stream into a cache file, as a profile or a story file depending on the "profileMode" input
 * flag. doWork builds the storage service, reads the "name" and "url" inputs and suspends in the
 * download helper. That helper enqueues the call, then polls a Job that each callback path
 * completes, and returns the caching result, which doWork does not use.
 */
package com.app.instastorytale.framework.WorkManagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageServiceImpl
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TorlaTroCacheDownloadWorker(
    private val context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    /**
     * Assigned at the start of doWork, before the call is enqueued, so the callback coroutine
     * finds it initialized.
     */
    lateinit var torlaTroCacheService: TorlaTroCacheStorageService

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        torlaTroCacheService = TorlaTroCacheStorageServiceImpl(context)

        // Both inputs use !!, so the worker throws if "name" or "url" is missing.
        val mediaKey = inputData.getString("name")!!
        val mediaUrl = inputData.getString("url")!!

        dowmoadStoryMedia(mediaKey, mediaUrl)
        Result.success()
    }

    private suspend fun dowmoadStoryMedia(cacheKey: String, mediaUrl: String): Boolean {

        // Used only as a done flag; the polling loop below ends only once a callback path calls
        // complete on it.
        val notifyWhenDowloadFinished = Job()
        val mediaCallApi = RetrofitInstance.api.downloadStoryMedia(mediaUrl)
        // Starts false, so a failure, a non-successful response or a null body all return false.
        val isMediaCachingSucceed = Ref.BooleanRef()

        mediaCallApi.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                notifyWhenDowloadFinished.complete()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                if (response.isSuccessful) {
                    // The job is completed after the cache file is written, so the poll waits for
                    // the write and not just for the response.
                    CoroutineScope(Dispatchers.Default).launch {
                        response.body()?.byteStream()?.let { inputStream ->

                            val isProfile: Boolean = (inputData.keyValueMap.get("profileMode") as? Boolean) ?: false


                            val cacheMediaFileResult = if (isProfile) {
                                torlaTroCacheService.createUserProfielCacheFile(
                                    cacheKey, inputStream
                                )
                            } else {
                                torlaTroCacheService.createStoryCacheFile(
                                    cacheKey, inputStream
                                )
                            }
                            isMediaCachingSucceed.element = cacheMediaFileResult
                        }
                        notifyWhenDowloadFinished.complete()
                    }
                } else {
                    notifyWhenDowloadFinished.complete()
                }
            }
        })

        /**
         * Polls every 1000 ms until the download callback has completed the job
         */
        while (!notifyWhenDowloadFinished.isCompleted) {
            if (notifyWhenDowloadFinished.isCompleted)
                break
            // The caller sees completion up to one second late.
            delay(1000)
        }

        return isMediaCachingSucceed.element
    }
}
