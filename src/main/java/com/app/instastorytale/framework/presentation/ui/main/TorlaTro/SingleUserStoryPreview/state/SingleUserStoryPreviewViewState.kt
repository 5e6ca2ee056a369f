package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.state

import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent

/** The stories of one user, for the single-user preview. */
data class SingleUserStoryPreviewViewState(
    @JvmField var lastId: Long? = null,
    @JvmField var storyList: List<StoryMediaContent>? = null
)
