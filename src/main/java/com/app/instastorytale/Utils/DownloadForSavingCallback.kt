/*
 * Saves a downloaded response body into shared storage and reports the outcome through
 * provider.listener, a job that callers can wait on. Retrofit delivers the response here, the byte
 * stream is handed to saveInSharedStorage on a coroutine, and the listener is completed only when
 * that save returns true. An HTTP error, a network failure, a missing body or a false or null save
 * result each cancel the listener with "Error".
 */
package com.app.instastorytale.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadForSavingCallback(
    private val provider: SharedFunctionsProvider,
    private val flag: Boolean,
    private val fileName: String,
    private val mimeType: String,
    private val url: String,
    private val isPublic: Boolean,
    private val contentLength: Long?
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A null body gives a null stream, which skips the save and falls through to the
            // cancel in the else branch below.
            val inputStream = response.body()?.byteStream()
            // Saves the streamed body, then completes the job on success and cancels it otherwise
            CoroutineScope(provider.contextProvider.downloadContext() + provider.listener).launch {
                val saveResult = inputStream?.let {
                    provider.saveInSharedStorage(
                        flag,
                        fileName,
                        mimeType,
                        url,
                        false,
                        it,
                        isPublic,
                        contentLength
                    )
                }
                if (saveResult != null) {
                    if (saveResult) {
                        provider.listener.complete()
                    } else {
                        provider.listener.cancel("Error")
                    }
                } else {
                    provider.listener.cancel("Error")
                }
            }
        } else {
            provider.listener.cancel("Error")
        }
    }

    /**
     * Retrofit also calls this when the call is cancelled, so a cancelled download cancels the
     * listener the same way.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        provider.listener.cancel("Error")
    }
}
