package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview

/** Runs when the multi-select hint over the posts is hidden: the hint is not shown again. */
class PostPreviewHintAction(private val fragment: PostPreview) : () -> Unit {
    override fun invoke() {
        fragment.viewmodel.preferences.setShouldShowMultiSelectTip(false)
    }
}
