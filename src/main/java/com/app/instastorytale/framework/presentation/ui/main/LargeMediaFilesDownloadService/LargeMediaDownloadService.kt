/*
 * Downloads queued media files one at a time: a direct URL is streamed through Retrofit, and a
 * reel code is first resolved to a video URL through apiService and then streamed the same way.
 * The screens fill downloadQueue. finishDownload then drops the head item, copies the next item's
 * fields into the per-file vars (fileName, fileExtension, folders, isStoryDownload) and dispatches
 * it. Each streaming result arrives in DownloadbyRetrofitStreaming, which writes the file through
 * streamToDisk and moves on, or retries through handleError up to three more times, counted in
 * retryCount. While networkLost is set, the interrupted or queued download is parked in
 * pendingDownload or pendingJob. Total and Total_Downloaded drive notification 2030, which turns
 * into a completion notice when the queue runs dry and the service stops itself.
 */
package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.app.NotificationCompat
import app.download.service.InjectableService
import app.download.service.MediaScanCompletionListener
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import com.app.instastorytale.framework.datasource.download.request.DownloadRequest
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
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

class LargeMediaDownloadService : InjectableService() {

    /**
     * Process-wide state shared between the screens and the running service.
     */
    companion object {
        // 0 while no download runs, 1 while the queue is being worked through
        @JvmField var serviceState = 0

        // The service while it runs
        @JvmField var instance: LargeMediaDownloadService? = null

        // What the screens hand over before starting or updating the service
        @JvmField var postList: MutableList<lifetimevolleymodel> = mutableListOf()
        @JvmField var highlightList: MutableList<highlightdiff> = mutableListOf()
        @JvmField var reelList: MutableList<reelsadaptermodel> = mutableListOf()
        @JvmField var storyList: MutableList<StoryMediaContent> = mutableListOf()

        // Polls every 500 ms until the list is empty, then runs the callback on the main thread.
        fun isListEmptied(list: List<Any>, onEmptied: () -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                // The async block is awaited at once, so it only waits. This scope is not
                // serviceScope, so onDestroy does not cancel it, and if the list never empties the
                // callback never runs.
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

        /**
         * Tag for every log line written by the service.
         */
        const val TAG = "LargeMediaDownload"
        /**
         * Channel id shared by the channel and the builder in notificationNDownloader.
         */
        const val CHANNEL_ID = "downloads"
    }

   /**
    * Re-resolves the current reel code. With retryCount at 0, 1 and 2 it tries again and counts up
    * to 3. On the next failure it resets the count, clears mediaUrl and skips to the next file
    * through finishDownload.
    */
   private fun retryMediaUrl(){
        serviceScope.launch {
            if(!isStopped){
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

    /**
     * Reads the URL that mediaurl stored just before calling this.
     */
    private fun downloadResolvedUrl() {
        serviceScope.launch {
            val url = resolvedUrl.value!!
            downloadbyRetrofitStreaming(url)
        }
    }

    // Retries the last streaming download up to three times before giving up.
    // While the network is gone it is held until the network returns.
    private fun handleError() {
        // Parking the URL here does not use up a retry.
        if (networkLost) {
            pendingDownload = retryUrl
            return
        }
        serviceScope.launch {
            if (!isStopped) {
                // retryCount is shared with retryMediaUrl and reset after a successful write, so
                // each file gets up to three extra attempts.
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

    fun downloadMedia(mediaUrl: String) {
        // Set before the duplicate check, so finishDownload later removes this URL from
        // pendingUrls either way.
        this.mediaUrl = mediaUrl
        // A URL that is already a storyIdMap value or already pending is not queued again. It
        // counts as done: activeCount drops and the run moves on.
        if (!storyIdMap.containsValue(mediaUrl) && !pendingUrls.contains(mediaUrl)) {
            pendingUrls.add(mediaUrl)
            // The job waits in the queue until observeJobsQueue starts it.
            largeMediaDownloadJobQueue.addToJobQueue(DownloadMediaFiles(mediaUrl))
            Log.w(TAG, " to download MediaUrl")
        } else {
            activeCount--
            Log.w(TAG, "item exists downloading MediaUrl ")
            Log.w(TAG, "NO Download MediaUrl $activeCount")
            finishDownload()
        }
    }
    /**
     * Any URL containing "mp4" anywhere, including its query, is treated as video. Throws if
     * retryUrl is null.
     */
    private fun extension() =
        if (retryUrl!!.contains("mp4")) ".mp4" else ".jpg"

    @ExperimentalCoroutinesApi
    fun observeJobsQueue() {



        // Only logs when the queue reports that it is empty.
        serviceScope.launch {
            largeMediaDownloadJobQueue.doesEmptyStateChannel.openSubscription()
                .consumeEach { emptied ->
                    if (emptied) {
                        Log.w(TAG, "observeJobsQueue emptied ")
                    }
                }
        }

        serviceScope.launch {
            // zip pairs each job with one empty-state value and keeps only the job, so a job is
            // emitted only once an empty-state value has arrived for it.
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
                        // A job starts only when the service's current mediaUrl matches the URL at
                        // the head of the queue. Otherwise it is only logged.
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
            // Pairs each URL-validity value with one empty-state value. When both are true it
            // waits 2.5 s and resubmits the current mediaUrl. collectLatest drops that wait if a
            // newer pair arrives first.
            validUrl.urlIsValid
                .asFlow()
                .zip(largeMediaDownloadJobQueue.doesEmptyStateChannel.consumeAsFlow()){isUrlValid,isQueueEmpty ->
                    PairAndPair(isUrlValid,isQueueEmpty)
                }
                .collectLatest {
                    Log.w(TAG, "urlIsValid: ${it.pair1},${it.pair2}, $mediaUrl")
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






    /**
     * Callback for one streaming fetch. Transport failures and non-2xx responses both go to
     * handleError.
     */
    inner class DownloadbyRetrofitStreaming : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            handleError()
            }



        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                serviceScope.launch {
                    // extension() reads retryUrl, which downloadbyRetrofitStreaming set before the
                    // fetch. For example, ".../a.mp4?x" gives true, so the file goes under Movies.
                    val extension = if(extension() == ".mp4") true else false
                    val isSuccess = response.body()?.byteStream()?.let { stream ->
                        val tag = mediaTag()
                        // Slashes are stripped so each name is a single path segment, for example
                        // "a/b" becomes "ab".
                        val folder = folderPath!!.replace("/", "")
                        val fileName = fileName!!.replace("/", "")
                        // isStory is false here, but streamToDisk still uses the story path when
                        // finishDownload set isStoryDownload.
                        streamToDisk(extension,tag,folder,fileName,false,stream,resume)
                    } ?: false
                    if (isSuccess)  {
                        logDebug("Debug Large: Success  .......... From Retrofit Streaming")
                        responseUrl = null
                        retryUrl = null
                        retryCount = 0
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
                handleError()
            }
        }

    }

    /**
     * Used only by mediaurl to resolve reel codes.
     */
    @Inject
    lateinit var apiService: volleyInstagramApiService

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate keeps
     * callbacks and field changes on the main thread. onDestroy cancels this scope.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val serviceContext: Context get() = applicationContext
    /**
     * The job queue runs on the service's scope, so it stops with the service.
     */
    val largeMediaDownloadJobQueue = LargeMediaDownloadJobQueue(serviceScope)
    val validUrl = ValidUrl()
    /**
     * The head item is the file in progress. finishDownload removes it and starts the next one.
     */
    val downloadQueue = mutableListOf<DownloadRequest>()
    /**
     * Its values are checked by downloadMedia to skip URLs already handled.
     */
    val storyIdMap = HashMap<String, String>()
    /**
     * URLs accepted by downloadMedia and not yet finished.
     */
    val pendingUrls = mutableListOf<String>()
    val resolvedUrl = MutableStateFlow<String?>(null)
    lateinit var notification_builder: NotificationCompat.Builder
    val notificationManager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // The file on show in the notification: the current download
    var downloadUrl = ""
    /**
     * Appended to fileName in streamToDisk. It does not depend on extension(), which only picks
     * the Pictures or Movies root.
     */
    var fileExtension = ".jpg"
    var fileName: String? = null
    var modelFormatDirItem = ""
    var modelFormatFileName = ""
    val folderPath: String? get() = modelFormatDirItem
    var isStoryDownload = false
    var mediaUrl: String? = null
    var retryUrl: String? = null
    var responseUrl: String? = null
    var mFileUri: Uri? = null
    /**
     * Set by onDestroy. Both retry paths check it before trying again.
     */
    var isStopped = false
    var resume = false
    var retryCount = 0
    var activeCount = 0

    // A network loss pauses the run (ServiceNetworkObserver): the download it interrupted, or the
    // queued one held back, waits here until the network returns
    @JvmField var networkLost = false
    /**
     * True only while streamToDisk is copying bytes.
     */
    @JvmField var isDownloading = false
    @JvmField var pendingMediaUri: Uri? = null
    @JvmField var pendingDownload: String? = null
    @JvmField var pendingJob: DownloadMediaFiles? = null
    val appContext: Context get() = applicationContext

    // Files of the current run: Total queued, Total_Downloaded still to come
    var Total = 0
    var Total_Downloaded = 0

    /**
     * The intent is handled on serviceScope. START_NOT_STICKY means the system does not recreate
     * the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        serviceScope.launch { handleStartCommand(intent) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Set before the scope is cancelled, so any retry that still runs sees the stop.
        isStopped = true
        instance = null
        serviceScope.cancel()
        super.onDestroy()
    }

    /** The folder under the owner's folder: the user name the screens send as "subinnerdir". */
    fun mediaTag() = modelFormatFileName

    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    /** The progress notification with its Cancel button, under id 2030. */
    fun notificationNDownloader() {
        // Notification channels exist only from API 26. Creating one that already exists is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Sends an intent with action "Cancel" back to this service's onStartCommand.
        val cancel = PendingIntent.getService(
            this, 0, Intent(this, LargeMediaDownloadService::class.java).setAction("Cancel"),
            PendingIntent.FLAG_IMMUTABLE
        )
        notification_builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Downloading")
            .setOngoing(true)
            .addAction(0, "Cancel", cancel)
    }

    fun updateProgressNotification() {
        // Skipped until notificationNDownloader has built the builder.
        if (!::notification_builder.isInitialized) return
        // With Total 5 and Total_Downloaded 3 this shows "2 of 5 Downloaded" and a 2/5 bar.
        notification_builder.setContentText((Total - Total_Downloaded).toString() + " of " + "$Total" + " Downloaded")
        notification_builder.setProgress(Total, Total - Total_Downloaded, false)
        notificationManager.notify(2030, notification_builder.build())
    }

    /** Resolves a reel code to its video url, then downloads that. */
    fun downloadReel(reelCode: String) {
        // Kept so retryMediaUrl can resolve the same code again.
        mediaUrl = reelCode
        mediaurl(reelCode)
    }

    fun mediaurl(reelCode: String) {
        serviceScope.launch {
            // Only an ApiSuccess result yields a URL. Any other result is treated as missing.
            val result = apiService.getMediaUrlFromSc("https://www.instagram.com/p/$reelCode/?__a=1&__d=dis")
            val url = (result as? InstagramApiResult.ApiSuccess)?.data
            // The literal text "null" also counts as no URL.
            if (url == null || url == "null") {
                retryMediaUrl()
            } else {
                resolvedUrl.value = url
                downloadResolvedUrl()
            }
        }
    }

    fun downloadbyRetrofitStreaming(url: String) {
        // Recorded before the fetch so handleError and extension() can reuse it.
        retryUrl = url
        RetrofitInstance.getApiService().fetch(url).enqueue(DownloadbyRetrofitStreaming())
    }

    /**
     * Writes the stream to Pictures (or Movies)/IG-Stories/<folder>/<tag>/<fileName>, a story
     * (isStory, or the story download on hand) to IG-Stories/Offline stories/<tag>/<folder>/ where
     * the downloads' stories mode and the tray player read them, and hands the file to the media
     * scanner; false when it can't be written.
     */
    suspend fun streamToDisk(
        isVideo: Boolean, tag: String, folder: String, fileName: String, isStory: Boolean,
        stream: InputStream, resume: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        // Public shared storage, chosen by media type.
        val root = Environment.getExternalStoragePublicDirectory(
            if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        )
        // For tag "u1" and folder "Posts", a post goes to IG-Stories/Posts/u1 and a story goes to
        // IG-Stories/Offline stories/u1/Posts.
        val dir = if (isStory || isStoryDownload) File(root, "IG-Stories/Offline stories/$tag/$folder") else File(root, "IG-Stories/$folder/$tag")
        val file = File(dir, fileName + fileExtension)
        try {
            dir.mkdirs()
            isDownloading = true
            // use closes both streams, even when the copy throws.
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            // The scan makes the new file visible to media apps.
            MediaScannerConnection.scanFile(serviceContext, arrayOf(file.absolutePath), null, MediaScanCompletionListener.INSTANCE)
            true
        } catch (e: Exception) {
            // A partly written file is removed, so a failure leaves nothing behind.
            file.delete()
            false
        } finally {
            isDownloading = false
        }
    }

    /** Takes the finished file off the queue and starts the next, or ends the run. */
    fun finishDownload() {
        pendingUrls.remove(mediaUrl)
        // The head item is the file just finished, whether it succeeded or failed.
        if (downloadQueue.isNotEmpty()) downloadQueue.removeAt(0)
        // Counts down for every file, including skipped and failed ones, so the progress still
        // reaches Total.
        Total_Downloaded--
        updateProgressNotification()
        val next = downloadQueue.firstOrNull()
        // An empty queue ends the run. The service leaves the foreground but keeps its
        // notification, which becomes a dismissable completion notice. The counters are reset and
        // the service stops.
        if (next == null) {
            serviceState = 0
            stopForeground(false)
            // Clearing mActions removes the Cancel button from the final notice.
            notification_builder.setContentTitle("Download Completed").setProgress(0, 0, false)
                .setOngoing(false).setAutoCancel(true).mActions.clear()
            notificationManager.notify(2030, notification_builder.build())
            Total = 0
            Total_Downloaded = 0
            stopSelf()
            return
        }
        // These fields must be set before dispatch, because streamToDisk reads them when the bytes
        // arrive.
        fileName = next.fileName
        fileExtension = next.extension
        modelFormatDirItem = next.subdir
        modelFormatFileName = next.subinnerdir
        isStoryDownload = next.isStory
        downloadUrl = next.url
        // A URL with the "0101" prefix loses its first four characters and is downloaded directly.
        // Anything else is treated as a reel code.
        if (downloadUrl.startsWith("0101")) downloadMedia(downloadUrl.substring(4)) else downloadReel(downloadUrl)
    }

    /** One file's download, started by the queue observer when it reaches the head. */
    inner class DownloadMediaFiles(val mediaUrl: String) {
        /**
         * Derived from the URL, so equal URLs get equal ids.
         */
        val id = mediaUrl.hashCode()
        val jobParams = downloadConstraints

        fun start() {
            // With the network down, the job is parked in pendingJob instead of being fetched.
            if (networkLost) pendingJob = this else downloadbyRetrofitStreaming(mediaUrl)
        }
    }
}
