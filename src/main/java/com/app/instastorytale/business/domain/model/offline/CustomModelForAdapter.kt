package com.app.instastorytale.business.domain.model.offline

import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel

/** An entry of the downloaded-media grid. */
data class CustomModelForAdapter(@JvmField val autoDownloadModel: autodownloadmodel?)
