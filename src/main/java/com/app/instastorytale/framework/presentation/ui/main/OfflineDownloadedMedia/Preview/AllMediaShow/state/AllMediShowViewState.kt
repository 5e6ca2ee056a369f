package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state

import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/**
 * What the downloaded-media screen shows: all files by date, or one tile per album.
 */
data class AllMediShowViewState(
    @JvmField var custommodelforadapterautoList: List<CustomModelForAdapter>? = null,
    @JvmField var autodownloadtilesList: List<AutoDownloadTile>? = null
)
