package app.posts.preview.callback.state

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel

/** A user's posts loaded so far, the cursor of the next page and whether more pages exist. */
data class PostPreviewViewState(
    @JvmField var posts: List<lifetimevolleymodel>? = null,
    @JvmField var hasMore: Boolean = false,
    @JvmField var cursor: String? = null,
    @JvmField var loadingMore: Boolean = false
)
