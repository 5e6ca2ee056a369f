package com.app.instastorytale.business.domain.Models.PostsModel

import java.io.Serializable

/** The pages handed to the user-posts view-and-download screen. */
data class listforviewpager(@JvmField val list: List<viewanddownloadviewpagermodel>) : Serializable
