package com.app.instastorytale.business.domain.Models.HighlightedReels

import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import java.io.Serializable

/** One picture or video of a highlight reel. */
data class highlightdiff(
    @JvmField val id: Long,
    @JvmField val mediaUrl: String,
    @JvmField val isVideo: Boolean,
    @JvmField val takenAt: Long,
    @JvmField val thumbnailUrl: String,
    @JvmField val allInOne: allinone?
) : Serializable
