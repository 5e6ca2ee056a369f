package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state

import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/** The downloaded media of one user. */
data class UserwiseAllMediaShowViewState(
    @JvmField var custommodelforadapterautoList: List<CustomModelForAdapter>? = null
)
