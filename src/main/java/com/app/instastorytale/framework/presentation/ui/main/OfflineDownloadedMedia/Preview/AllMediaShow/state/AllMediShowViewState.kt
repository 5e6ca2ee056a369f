package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state

import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/** Downloaded media: the album tiles, and the media of the chosen user. */
data class AllMediShowViewState(
    @JvmField var autodownloadtilesList: List<AutoDownloadTile>? = null,
    @JvmField var custommodelforadapterautoList: List<CustomModelForAdapter>? = null
)
