/*
 * Fetches a single Instagram post by its shortcode and exposes the post's video URL as LiveData
 * for a player. initData starts a coroutine in viewModelScope that calls getIgModel. getIgModel
 * builds a GraphQL query URL, asks the Volley-based service for the media, and returns the parsed
 * model on success or null otherwise.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult as ApiResult
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GeneralMediaPlayerViewModel
@Inject
constructor(
    private val volleyInstagramApiService: volleyInstagramApiService
): ViewModel() {

    val mediaUrl = MutableLiveData<String>("dummyUrl")

    suspend fun getIgModel(sshortcode:String):singlePostModelFromLink?
    {
        val baseUrl = "https://www.instagram.com/graphql/query/?query_hash=1f950d414a6e11c98c556aa007b3157d&variables=%7B%22shortcode%22%3A%22"
        val restUrl = "%22%2C%22child_comment_count%22%3A3%2C%22fetch_comment_count%22%3A40%2C%22parent_comment_count%22%3A24%2C%22has_threaded_comments%22%3Atrue%7D"
        // The shortcode is inserted as-is between an already percent-encoded prefix and suffix.
        // Any character that needs URL encoding would therefore break the query.
        val finalUrl =  baseUrl + sshortcode + restUrl
        val result = volleyInstagramApiService.getSingleIgMedia(finalUrl)
        if(result is ApiResult.ApiSuccess)
        {
            return result.data as singlePostModelFromLink
        }else{
            return null
        }
    }

    fun initData(sc:String){
        viewModelScope.launch {
            val igModel = getIgModel(sc)
            // On a failed fetch igModel is null, so null is posted and replaces the current URL.
            // Observers must handle a missing value.
            mediaUrl.postValue(igModel?.videoUrl)
        }
    }

}
