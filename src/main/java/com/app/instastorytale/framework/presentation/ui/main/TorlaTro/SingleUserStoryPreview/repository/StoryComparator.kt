package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.repository

import com.app.instastorytale.business.domain.Models.ReelsModel.StoryMediaContent

/** Orders a user's stories as they were posted, oldest first. */
class StoryComparator : Comparator<StoryMediaContent> {
    override fun compare(a: StoryMediaContent, b: StoryMediaContent): Int = a.takenAt.compareTo(b.takenAt)
}
