package app.reels.preview.state

import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel

/**
 * A user's reels loaded so far, the next page's cursor, whether more follow, and how many pages
 * have been loaded (the first page counts as one).
 */
data class PreviewsResult(
    @JvmField var items: List<reelsadaptermodel>? = null,
    @JvmField var nextPage: String? = null,
    @JvmField var hasMore: Boolean? = null,
    @JvmField var loaded: Boolean = false,
    @JvmField var isLoading: Boolean = false,
    @JvmField var pageCount: Int = 1
)
