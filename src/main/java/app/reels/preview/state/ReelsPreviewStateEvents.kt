/*
 * A sealed event set with two argument-free singleton events, one fetching reels and one fetching
 * the paginated reels list.
 */
package app.reels.preview.state

sealed class ReelsPreviewStateEvents {
    object FetchReels : ReelsPreviewStateEvents()
    object FetchPaginateReelsList : ReelsPreviewStateEvents()
}
