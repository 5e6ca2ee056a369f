/*
 * Streams a downloaded response body into the public Music folder and reports on the view model's
 * events: 1 once written, otherwise the download failure after the partial file is deleted.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import android.os.Environment
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/** Writes the downloaded track as Music/IG-Stories/<fileName>: event 1 when saved, 0 when not. */
suspend fun saveMusicFile(viewModel: StoryMusicPlayerViewModel, fileName: String, response: Response<ResponseBody>) {
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "IG-Stories/$fileName")
    try {
        file.parentFile?.mkdirs()
        // A null body throws at !! and lands in the catch the same way as a write error.
        response.body()!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        viewModel.events.emit(1)
    } catch (e: Exception) {
        file.delete()
        emitDownloadFailure(viewModel)
    }
}
