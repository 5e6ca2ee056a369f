package com.app.instastorytale.business.domain.Models.HighlightedReels

/** A user's highlight reels. */
data class highlightreelscount(@JvmField val highlightReels: List<HighlightReel>)
