package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/**
 * One item of a post in the view-and-download pager: the picture shown (s; a video's cover),
 * whether it is a video (t), and the link the player opens (the video, else the picture).
 */
data class viewanddownloadviewpagermodel(
    @JvmField val s: String,
    @JvmField val t: Boolean,
    @JvmField val mediaLink: String? = s
) : Serializable
