package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInstagramApiService
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview
import kotlinx.coroutines.launch

/** Loads the post that a link names, by its shortcode, and keeps it for the download buttons. */
class SingleMediaPostFromLinkViewModel(private val apiService: volleyInstagramApiService) : ViewModel() {

    @JvmField val singlePostResult = MutableLiveData<InstagramApiResult<singlePostModelFromLink?>>()

    // The owner's names, sent to the download service as its folder extras
    @JvmField var full_name: String = ""
    @JvmField var useriid: String = ""

    @JvmField var isNetworkAvailable = true

    // The post's media as pages: previewLists[0] holds the pages of the post on show, mediaList its items
    @JvmField val previewLists = ArrayList<List<viewanddownloadpreview>>()
    @JvmField val mediaList = MutableLiveData<List<viewanddownloadviewpagermodel>>()

    fun fetchPost(shortcode: String) {
        viewModelScope.launch {
            val result = apiService.getSingleIgMedia(
                "https://www.instagram.com/graphql/query/?query_hash=1f950d414a6e11c98c556aa007b3157d&variables=%7B%22shortcode%22%3A%22" +
                    shortcode + "%22%2C%22child_comment_count%22%3A3%2C%22fetch_comment_count%22%3A40%2C%22parent_comment_count%22%3A24%2C%22has_threaded_comments%22%3Atrue%7D"
            )
            val post = (result as? InstagramApiResult.ApiSuccess)?.data
            if (post != null) {
                full_name = post.fullname
                useriid = post.username
                loadedPostInfo = PostInfo(post, post.fullname, post.username)
            }
            singlePostResult.value = result
        }
    }

    /** The post on show, with the owner's names that name its download folders. */
    class PostInfo(
        @JvmField val singlePost: singlePostModelFromLink?,
        @JvmField val fullName: String,
        @JvmField val userId: String
    )

    companion object {
        // The post last loaded from a link, shared with the home screen's download button
        @JvmField var loadedPostInfo: PostInfo? = null
    }
}

/** The loaded post of a result, as the share choice reads it; null for a failed load. */
val <T> InstagramApiResult<T>.data: T?
    get() = (this as? InstagramApiResult.ApiSuccess)?.data
