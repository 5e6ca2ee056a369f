/*
 * Saves a list of media links: it shows a toast, takes one timestamp, and then loops over the
 * links in a coroutine on the provider's download context. Each link is fetched synchronously
 * through Retrofit and its body is streamed into shared storage by SharedFunctionsProvider. An
 * item that fails shows a toast on the main thread and is skipped, and the loop goes on with the
 * next one.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The post page's download: saves the item on show, or all the post's items, into
 * Pictures|Movies/IG-Stories/<folder>/ (the owner's), each as IMG_/VID_ + the time + its place.
 */
class FileDownloader(private val provider: SharedFunctionsProvider, private val folder: String) {

    /**
     * isVideo runs parallel to links and must be at least as long, or isVideo[index] throws. all
     * only changes the toast text.
     */
    fun downloadFiles(links: List<String>, isVideo: List<Boolean>, all: Boolean, context: Context) {
        Toast.makeText(context, if (all) "Saving all items" else "Saving the item", Toast.LENGTH_SHORT).show()
        // One timestamp serves the whole batch, so items differ only by index: the third item, if
        // it is a video, becomes VID_<time>_2.mp4.
        val time = provider.dateFormat.format(Date())
        CoroutineScope(provider.contextProvider.downloadContext()).launch {
            links.forEachIndexed { index, link ->
                val body = try {
                    // Retrofit's body() is null for a non-2xx response, so an HTTP error takes the
                    // same path as a thrown exception.
                    RetrofitInstance.service().fetch(link).execute().body()
                } catch (e: Exception) {
                    null
                } ?: run {
                    // Toasts must be shown on the main thread, and this loop does not run there.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(context, "Could not save item ${index + 1}", Toast.LENGTH_SHORT).show()
                    }
                    return@forEachIndexed
                }
                val video = isVideo[index]
                provider.saveInSharedStorage(video, (if (video) "VID_" else "IMG_") + time + "_" + index + (if (video) ".mp4" else ".jpg"),
                    if (video) "video/mp4" else "image/jpeg", folder, false, body.byteStream(), true, body.contentLength())
            }
        }
    }
}
