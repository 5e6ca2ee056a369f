package com.app.instastorytale.business.domain.model.offline

import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel

/**
 * One cell of the date-filtered media grid: a date header (model null) or a downloaded file with
 * its position among the files.
 */
data class CustomModelForAdapter(
    @JvmField val date: String,
    @JvmField val autodownloadModel: autodownloadmodel? = null,
    @JvmField val position: Int? = null
)
