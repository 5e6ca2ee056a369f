package com.app.instastorytale.business.domain.Models.HighlightedReels

import java.io.Serializable

/** The cover of one of a user's highlight reels. */
data class HighlightReel(
    @JvmField val id: String,
    @JvmField val coverUrl: String,
    @JvmField val title: String
) : Serializable
