package com.app.instastorytale.Utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cache.database.AppDao
import app.download.service.MediaScanCompletionListener
import app.offline.media.OfflineStorageService
import app.stub.JsonCache
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel
import com.app.instastorytale.framework.WorkManagers.WorkerDeleteShared
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.CacheManager.TorlaTroCacheManager
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.FileDownloader
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Media work the screens share: saving one item with its loading, done and error dialogs, sharing
 * one item through the app's FileProvider, and deleting downloaded files from shared storage.
 */
class SharedFunctionsProvider(
    val mediaStorage: OfflineStorageService,
    private val context: Context,
    val dispatcherProvider: CoroutineDispatcherProvider,
    val storyDao: AppDao,
    private val workManager: WorkManager,
    private val cacheManager: TorlaTroCacheManager
) {

    // The dispatchers the downloads and the database writes run on
    val contextProvider: CoroutineDispatcherProvider get() = dispatcherProvider

    // The story metadata kept beside downloaded stories
    val repository = MetadataRepository()

    // The users' profile pictures cached for the stories screens
    val profileRepository = ProfileRepository()

    // Names the saved and shared files: IMG_/VID_ + the time
    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    val fileUriProvider = FileUriProvider()

    // The running download; a dialog's Cancel cancels it
    var scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main())

    // Completes when the file of the running download is saved, is cancelled with "Error" otherwise
    var listener: CompletableJob = Job()

    // The same for the running share; shareUri is the shared copy once it completes
    var downloadJob: CompletableJob = Job()
    var shareUri: Uri? = null

    /**
     * Saves one media item into Pictures (or Movies)/IG-Stories/<userName>/<userId>/ with a loading
     * dialog (Cancel), then the done dialog (Dismiss, and Play, which runs launchedFromWhere) or
     * the error dialog. The file comes from downloadUrl when given, else from mediaLink.
     * fetchedCallback runs when a dialog is closed, if callbackOnClose; a stored story's metadata
     * is kept after the download when saveDataToStorageAfterDownload.
     */
    fun downloadMedia(
        mediaLink: String,
        profilePicOrVideo: Boolean,
        saveDataToStorageAfterDownload: Boolean,
        userId: String,
        userName: String,
        saveUrlToStorage: Boolean,
        fetchedCallback: () -> Unit,
        downloadContext: Context,
        launchedFromWhere: () -> Unit,
        callbackOnClose: Boolean = true,
        downloadUrl: String? = null,
        videoMetaData: JsonCache? = null
    ) {
        val loadingDialog = Ref.ObjectRef<MaterialDialog>()
        val sharingError = Ref.ObjectRef<MaterialDialog>()
        val downloadCompleted = Ref.ObjectRef<MaterialDialog>()
        val call = Ref.ObjectRef<Call<ResponseBody>?>()
        scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main())
        // A child of the scope: the loading dialog's Cancel ends it without a dialog
        listener = Job(scope.coroutineContext[Job])
        showLoadingDialog(loadingDialog, downloadContext, call, this, callbackOnClose, fetchedCallback)
        listener.invokeOnCompletion(
            DownloadErrorHandler(this, loadingDialog, sharingError, downloadContext, callbackOnClose,
                fetchedCallback, downloadCompleted, launchedFromWhere)
        )
        if (saveDataToStorageAfterDownload) {
            listener.invokeOnCompletion { error ->
                if (error == null) CoroutineScope(contextProvider.databaseContext()).launch {
                    storeMetadataIfMissing(this@SharedFunctionsProvider, videoMetaData)
                }
            }
        }
        val fileName = (if (profilePicOrVideo) "VID_" else "IMG_") + dateFormat.format(Date()) +
                (if (profilePicOrVideo) ".mp4" else ".jpg")
        call.element = RetrofitInstance.service().fetch(downloadUrl ?: mediaLink).also {
            it.enqueue(DownloadForSavingCallback(this, profilePicOrVideo, fileName,
                if (profilePicOrVideo) "video/mp4" else "image/jpeg", "$userName/$userId", true, null))
        }
    }

    /**
     * Saves the items of the post last loaded from a link into its owner's folder, as the posts
     * pager's FileDownloader does ("all": the post and each of its items).
     */
    fun downloadMedia(links: List<String>, isVideo: List<Boolean>, all: Boolean, downloadContext: Context) {
        val post = SingleMediaPostFromLinkViewModel.loadedPostInfo ?: return
        FileDownloader(this, "${post.fullName}/${post.userId}").downloadFiles(links, isVideo, all, downloadContext)
    }

    /**
     * Writes the stream as IG-Stories/<folder>/<fileName> in shared storage (public) or in the
     * app's own files, and hands it to the media scanner; false when it can't be written whole
     * (contentLength, when known, is the size it must have).
     */
    suspend fun saveInSharedStorage(
        isVideo: Boolean, fileName: String, mimeType: String, folder: String, replace: Boolean,
        inputStream: InputStream, isPublic: Boolean, contentLength: Long?
    ): Boolean = withContext(contextProvider.downloadContext()) {
        val type = if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val root = if (isPublic) Environment.getExternalStoragePublicDirectory(type) else context.getExternalFilesDir(type)
        val file = File(root, "IG-Stories/$folder/$fileName")
        try {
            if (file.exists() && !replace) return@withContext true.also { inputStream.close() }
            file.parentFile?.mkdirs()
            val size = inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            if (contentLength != null && contentLength >= 0 && size != contentLength) throw IllegalStateException("short file")
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), MediaScanCompletionListener.INSTANCE)
            true
        } catch (e: Exception) {
            file.delete()
            false
        }
    }

    /**
     * Copies one item to the app's cache for sharing: from the stream when given, else from the
     * call's response. downloadJob completes with shareUri set, or is cancelled with "Error"
     * ("Cancelled" when the call was cancelled).
     */
    fun saveMedia(call: Call<ResponseBody>?, fileName: String, inputStream: InputStream?) {
        val job = Job()
        downloadJob = job
        val file = File(File(context.cacheDir, "shared"), fileName)
        fun save(stream: InputStream?) = CoroutineScope(contextProvider.downloadContext()).launch {
            try {
                file.parentFile?.mkdirs()
                stream!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                shareUri = Uri.fromFile(file)
                job.complete()
            } catch (e: Exception) {
                file.delete()
                job.cancel("Error")
            }
        }
        if (inputStream != null) {
            save(inputStream)
            return
        }
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) save(response.body()?.byteStream()) else job.cancel("Error")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                job.cancel(if (call.isCanceled) "Cancelled" else "Error")
            }
        })
    }

    /** Removes the shared copy an hour after it was handed to the receiving app (WorkerDeleteShared). */
    fun cleanUp(path: String) {
        workManager.enqueue(
            OneTimeWorkRequest.Builder(WorkerDeleteShared::class.java)
                .setInputData(Data.Builder().putString("URI", path).build())
                .setInitialDelay(1, TimeUnit.HOURS)
                .addTag(SHARED_CLEANUP)
                .build()
        )
    }

    /**
     * Shares one item (a story or highlight file, or a file the app keeps) with the app the user
     * picks, with the sharing dialog (Cancel) and the error dialog.
     */
    fun openMediaLink(mediaLink: String, isVideo: Boolean, context: Context, action: () -> Unit) {
        CoroutineScope(dispatcherProvider.main()).launch {
            shareStory(isVideo, this@SharedFunctionsProvider, mediaLink, Ref.ObjectRef(), context, action, Ref.ObjectRef())
        }
    }

    /**
     * Deletes the files one by one and stops at the first that can't be deleted (on Android 11+
     * a file the app may not delete without asking the user); true when all were deleted.
     */
    suspend fun deleteMediaFiles(mediaItemsList: List<autodownloadmodel>, userId: String?): Boolean {
        for (mediaItem in mediaItemsList) {
            if (!mediaStorage.deleteMediaCatche(Uri.parse(mediaItem.url))) return false
        }
        return true
    }

    /**
     * Looks up a user's profile picture links on the service and stores them (IgProfileUrl);
     * emits whether that worked. With strictIncognito the cached picture is renewed too.
     */
    fun fetchuserprofilepic(userId: String, strictIncognito: Boolean): Flow<Boolean> =
        flow { FetchUserProfilePicCollector(userId, this@SharedFunctionsProvider, strictIncognito).collect(this) }

    /**
     * Saves a profile picture into the user's folder in the background (no dialogs): fetchedCallback
     * runs when the fetch has ended, launchedFromWhere once the picture is saved (main thread).
     */
    fun showProfilePic(url: String, userId: String?, userName: String?, fetchedCallback: () -> Unit, launchedFromWhere: () -> Unit) {
        val fileName = "IMG_" + dateFormat.format(Date()) + ".jpg"
        CoroutineScope(contextProvider.downloadContext()).launch {
            val saved = try {
                val response = RetrofitInstance.service().fetch(url).execute()
                response.isSuccessful && saveInSharedStorage(false, fileName, "image/jpeg", "$userName/$userId",
                    false, response.body()!!.byteStream(), true, null)
            } catch (e: Exception) {
                false
            }
            withContext(dispatcherProvider.main()) {
                fetchedCallback()
                if (saved) launchedFromWhere()
            }
        }
    }

    /** Renews a user's cached profile picture from its link. */
    inner class ProfileRepository {
        suspend fun updateProfilePicUrl(userId: String, url: String) = cacheManager.insertUserProfilePicInCache(userId, url)
    }

    /** Story metadata rows (JsonCache) by user and time. */
    inner class MetadataRepository {
        fun findEntry(username: String, time: Long): JsonCache? = storyDao.getstoryMetadataInfoByUsernameAndTime(username, time)
        suspend fun insertEntry(entry: JsonCache) = storyDao.insertstoryMetadataInfo(entry)
    }

    /** The app's content resolver and the FileProvider URIs of its files. */
    inner class FileUriProvider {
        fun resolver(): ContentResolver = context.contentResolver
        fun uriFor(file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    companion object {
        const val SHARED_CLEANUP = "shared-cleanup"

        /** downloadMedia for Java callers: the bits of mask 512, 1024 and 2048 take the defaults. */
        @JvmStatic
        fun `downloadMedia$default`(
            provider: SharedFunctionsProvider, mediaLink: String, profilePicOrVideo: Boolean,
            saveDataToStorageAfterDownload: Boolean, userId: String, userName: String,
            saveUrlToStorage: Boolean, fetchedCallback: () -> Unit, downloadContext: Context,
            launchedFromWhere: () -> Unit, callbackOnClose: Boolean, downloadUrl: String?,
            videoMetaData: JsonCache?, mask: Int
        ) = provider.downloadMedia(mediaLink, profilePicOrVideo, saveDataToStorageAfterDownload, userId,
            userName, saveUrlToStorage, fetchedCallback, downloadContext, launchedFromWhere,
            if (mask and 512 != 0) true else callbackOnClose,
            if (mask and 1024 != 0) null else downloadUrl,
            if (mask and 2048 != 0) null else videoMetaData)
    }

    // ── Page transitions of the story and downloads pagers (SET-5) ────

    /**
     * The pager transformation named in the settings (R.array.viewpagertransformations); null,
     * the plain slide, for "Default" and any other name.
     */
    fun getPageTransformer(name: String?): ViewPager2.PageTransformer? = when (name) {
        "Zoom out" -> ViewPager2.PageTransformer { page, position ->
            val scale = maxOf(0.85f, 1 - Math.abs(position))
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = maxOf(0.5f, 1 - Math.abs(position))
        }
        "Depth" -> ViewPager2.PageTransformer { page, position ->
            if (position > 0 && position < 1) {
                page.translationX = -page.width * position
                page.alpha = 1 - position
                page.scaleX = 0.75f + 0.25f * (1 - position)
                page.scaleY = page.scaleX
            } else {
                page.translationX = 0f
                page.alpha = 1f
                page.scaleX = 1f
                page.scaleY = 1f
            }
        }
        "Fade" -> ViewPager2.PageTransformer { page, position ->
            page.translationX = -page.width * position
            page.alpha = 1 - Math.abs(position).coerceAtMost(1f)
        }
        "Cube" -> ViewPager2.PageTransformer { page, position ->
            page.pivotX = if (position < 0) page.width.toFloat() else 0f
            page.pivotY = page.height / 2f
            page.rotationY = 90f * position
        }
        else -> null
    }
}
