package com.app.instastorytale.business.domain.Models.ig_reels

import java.io.Serializable

/** A reel in a user's reels grid: its id, cover, view count and the key it is downloaded under. */
data class reelsadaptermodel(
    @JvmField val mediaId: String,
    @JvmField val imageUrl: String,
    @JvmField val views: String,
    @JvmField val groupKey: String
) : Serializable
