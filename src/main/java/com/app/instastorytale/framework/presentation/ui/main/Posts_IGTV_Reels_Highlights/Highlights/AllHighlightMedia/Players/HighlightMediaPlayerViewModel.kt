/*
 * Loads the highlight media list once, when the view model is created, by calling the injected
 * interactor in viewModelScope and publishing the result through read-only LiveData for the player
 * screen to observe. The name, username, profile URL and repeat flag are plain fields that callers
 * set and read. The lateinit ones throw if read before a caller assigns them.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.interactors.HighlightMediaContent.GetAllIndividualHighlightList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HighlightMediaPlayerViewModel
@Inject
constructor(
    private val sharedPrefRepository: SharedPrefRepository,
    private val getAllIndividualHighlightList: GetAllIndividualHighlightList
): ViewModel(){

    lateinit var full_name: String
    lateinit var username: String
    lateinit var storyprofileurl: String
    var repeatOn: Boolean = false

    private val _highlightMediaList = MutableLiveData<List<highlightdiff>>()
    val highlightMediaList:LiveData<List<highlightdiff>> = _highlightMediaList

     init {
        viewModelScope.launch {
            val resp = getAllIndividualHighlightList()
            // The list is published only when the response carries no message. Otherwise
            // highlightMediaList keeps no value and observers get no update.
            if(resp.message == null)
                _highlightMediaList.value = resp.data!!

        }

    }

}
