package com.app.instastorytale.business.domain.Models.musicmodel

/** A track as the service's clips/music call gives it: its audio, cover and artist. */
data class musicmodel(
    val musicId: String?,
    val musicName: String?,
    val artistName: String?,
    val artistIgLink: String?,
    val artistProfile: String?,
    val artistIgProfile: String?,
    val musicUrl: String?,
    val musicThumbnail: String?,
    val musicIdForThumbnail: String?,
    val isVerified: Boolean?
)
