package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.business.domain.Models.musicmodel.musicmodel
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The music sheet's state: the tracks fetched by id, whether the track's info is still to fetch,
 * the link to open, the running download and its events (1 saved, 0 not saved, 10 no track info).
 */
class StoryMusicPlayerViewModel(
    @JvmField val dispatchers: CoroutineDispatcherProvider = CoroutineDispatcherProvider()
) : ViewModel() {
    val dispatcherProvider get() = dispatchers
    val musicMap = MutableLiveData(HashMap<String, musicmodel>())
    @JvmField var shouldFetchInfo: Boolean? = null
    @JvmField val openLinkEvent = MutableLiveData<Uri>()
    val events = MutableSharedFlow<Int>()
    @Volatile var downloadCall: Call<ResponseBody>? = null
}
