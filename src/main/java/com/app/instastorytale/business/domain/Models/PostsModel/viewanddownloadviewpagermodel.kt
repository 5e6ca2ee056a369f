package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** One page of the view-and-download pager: the media URL (s) and whether it is a video (t). */
data class viewanddownloadviewpagermodel(@JvmField val s: String, @JvmField val t: Boolean) : Serializable
