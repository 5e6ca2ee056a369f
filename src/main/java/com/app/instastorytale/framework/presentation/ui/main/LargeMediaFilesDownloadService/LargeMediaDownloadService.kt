package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import android.app.Service
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LargeMediaDownloadService : Service() {

    companion object {
        // Polls every 500 ms until the list is empty, then runs the callback on the main thread.
        fun isListEmptied(list: List<Any>, onEmptied: () -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val timeout = async {
                    while (list.isNotEmpty()) {
                        delay(500)
                    }
                }
                timeout.await()
                withContext(Dispatchers.Main) {
                    onEmptied()
                }
            }
        }
    }

   private fun retryMediaUrl(){
        serviceScope.launch {
            if(!isStopped){
                // retryCount is shared with handleError, so both retry paths draw on one budget;
                // values 0, 1 and 2 allow three attempts before resetting.
                if(retryCount <= 2) {
                    retryCount++
                    mediaurl(mediaUrl!!)
                } else {
                    retryCount = 0
                    mediaUrl = null
                    finishDownload()
                }
            }
        }
    }

    private fun downloadResolvedUrl() {
        serviceScope.launch {
            // Throws if resolvedUrl has no value yet.
            val url = resolvedUrl.value!!
            downloadbyRetrofitStreaming(url)
        }
    }

    // Retries the last streaming download up to three times before giving up.
    private fun handleError() {
        serviceScope.launch {
            if (!isStopped) {
                if (retryCount <= 2) {
                    retryCount++
                    downloadbyRetrofitStreaming(retryUrl!!)
                } else {
                    retryCount = 0
                    finishDownload()
                }
            }
        }
    }

    private fun downloadMedia(mediaUrl: String) {
        // A URL already mapped in storyIdMap or already pending is skipped, and activeCount is
        // decremented so it is no longer counted as active.
        if (!storyIdMap.containsValue(mediaUrl) && !pendingUrls.contains(mediaUrl)) {
            pendingUrls.add(mediaUrl)
            largeMediaDownloadJobQueue.addToJobQueue(DownloadMediaFiles(mediaUrl))
            Log.w(TAG, " to download MediaUrl")
        } else {
            activeCount--
            Log.w(TAG, "item exists downloading MediaUrl ")
            Log.w(TAG, "NO Download MediaUrl $activeCount")
        }
    }
    /**
     * Any URL containing "mp4" anywhere, including its query, is treated as video. Throws if
     * mediaUrl is null.
     */
    private fun extension() =
        if (mediaUrl!!.contains("mp4")) ".mp4" else ".jpg"

    @ExperimentalCoroutinesApi
    fun observeJobsQueue() {



        serviceScope.launch {
            largeMediaDownloadJobQueue.doesEmptyStateChannel.openSubscription()
                .consumeEach { emptied ->
                    if (emptied) {
                        Log.w(TAG, "observeJobsQueue emptied ")
                    }
                }
        }

        serviceScope.launch {
            largeMediaDownloadJobQueue.observeJobQueue()
                .asFlow()
                .zip(largeMediaDownloadJobQueue.doesEmptyStateChannel.consumeAsFlow()) { jobInfo: JobInfo, doesQueEmpty: Boolean ->
                    jobInfo
                }
                .collect {

                    Log.w(
                            TAG,
                            "observeJobsQueue() ,jobname: ${it.job.jobParams.requiredNetworkType} jobId: ${it.job.id}, jobName ,jobQue ${it.jobQueue.size}"
                        )

                    Log.w(
                            TAG,
                            "snd ID: tt:" + " RCV ID: ${mediaUrl} ${it.jobQueue.first().mediaUrl} "
                        )
                        // Only the job whose queue head matches the current mediaUrl is started;
                        // other jobs are left unstarted. first() throws if the queue is empty.
                        if (
                            mediaUrl == it.jobQueue.first().mediaUrl
                        ) {
                            it.job.start()
                            Log.w(TAG, "start: ${it.job}")
                            Log.w(TAG, "observeJobsmediaUrl ${this@LargeMediaDownloadService.mediaUrl}")
                        } else {
                            Log.w(TAG, "observeJobs2 ${this@LargeMediaDownloadService.mediaUrl}")
                        }

                }
        }




        serviceScope.launch {
            validUrl.urlIsValid
                .asFlow()
                .zip(largeMediaDownloadJobQueue.doesEmptyStateChannel.consumeAsFlow()){isUrlValid,isQueueEmpty ->
                    PairAndPair(isUrlValid,isQueueEmpty)
                }
                .collectLatest {
                    Log.w(TAG, "urlIsValid: ${it.pair1},${it.pair2}, $mediaUrl")
                    // Downloads only when the URL is valid and the queue reported empty.
                    if(it.pair1 && it.pair2){
                        Log.w(TAG, "observeJobsQueue urlIsValid ${mediaUrl}")
                        mediaUrl?.let {nnUrl ->
                            delay(2500)
                            downloadMedia(nnUrl)
                        }
                    }
                }
        }


    }






    inner class DownloadbyRetrofitStreaming : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleError()
            }



        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                serviceScope.launch {
                    val extension = if(extension() == ".mp4") true else false
                    val isSuccess = response.body()?.byteStream()?.let { stream ->
                        val tag = mediaTag()
                        // Slashes are stripped so folder and file name each stay a single path
                        // segment.
                        val folder = folderPath!!.replace("/", "")
                        val fileName = fileName!!.replace("/", "")
                        streamToDisk(extension,tag,folder,fileName,false,stream,resume)
                    } ?: false
                    if (isSuccess)  {
                        logDebug("Debug Large: Success  .......... From Retrofit Streaming")
                        responseUrl = null
                        retryUrl = null
                        // activeCount is decremented only on success; a failed write finishes
                        // without it.
                        activeCount--
                        finishDownload()
                    }
                    else{
                        logDebug("Debug Large: Failed  .......... From Retrofit Streaming")
                        finishDownload()
                    }
                }
            }
            else{
                // A non-success HTTP status takes the same retry path as a network failure.
                handleError()
            }
        }

    }
}
