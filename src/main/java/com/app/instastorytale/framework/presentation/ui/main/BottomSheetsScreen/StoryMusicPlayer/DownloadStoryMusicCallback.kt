package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the story music download request.
 *
 * @param viewModel ViewModel that receives the download result
 * @param fileName name handed on when saving the downloaded body
 * @param content text appended to the debug message on failure
 */
class DownloadStoryMusicCallback(
    private val viewModel: StoryMusicPlayerViewModel,
    private val fileName: String,
    private val content: String
) : Callback<ResponseBody> {

    /**
     * Runs when the request fails without a response. Because the event is launched in
     * viewModelScope, it is not emitted once the ViewModel is cleared.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // if request fails, a coroutine is launched in the ViewModel scope to report the failure
        viewModel.viewModelScope.launch { emitDownloadFailure(viewModel) }
        // Debug statement to show exactly when an error occurred.
        StringBuilder().append("Debug 8929 Error inside Download 2 =").append(content).toString()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only 2xx codes count as success. Any other code reports event 0, like onFailure.
        if (response.isSuccessful) {
            // If request is successful, launches a coroutine in the IO dispatcher.
            CoroutineScope(viewModel.dispatcherProvider.io()).launch {
                // saves the downloaded file
                saveMusicFile(viewModel, fileName, response)
            }
        } else {
            // if not successful then notify viewModel.
            viewModel.viewModelScope.launch {
                // Same code as emitDownloadFailure.
                viewModel.events.emit(0)
            }
        }
    }

}
