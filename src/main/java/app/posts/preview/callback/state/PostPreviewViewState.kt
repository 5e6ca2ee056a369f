package app.posts.preview.callback.state

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel

/** The posts preview: the posts loaded so far, whether more follow and from which cursor. */
data class PostPreviewViewState(
    @JvmField var posts: List<lifetimevolleymodel>? = null,
    @JvmField var hasMore: Boolean = false,
    @JvmField var cursor: String? = null,
    @JvmField var loadingMore: Boolean = false
)
