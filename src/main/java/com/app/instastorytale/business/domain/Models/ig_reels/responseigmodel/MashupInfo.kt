/*
 * Holds a media item's mashup flags, with two fields left untyped as Any.
 */
package com.app.instastorytale.business.domain.Models.ig_reels.responseigmodel

import androidx.annotation.Keep

@Keep
data class MashupInfo(
    val can_toggle_mashups_allowed: Boolean,
    val formatted_mashups_count: Any,
    val has_been_mashed_up: Boolean,
    val mashups_allowed: Boolean,
    val original_media: Any
)
