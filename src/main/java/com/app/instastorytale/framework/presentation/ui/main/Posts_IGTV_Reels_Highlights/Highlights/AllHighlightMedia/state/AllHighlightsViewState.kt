package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state

import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff

/** The pictures and videos of one highlight reel. */
data class AllHighlightsViewState(var highlights: List<highlightdiff>? = null)
