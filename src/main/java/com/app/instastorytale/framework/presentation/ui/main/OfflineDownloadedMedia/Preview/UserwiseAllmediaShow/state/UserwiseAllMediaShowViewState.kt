package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state

import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

/** One user's downloaded files under a header for each day. */
data class UserwiseAllMediaShowViewState(
    @JvmField var custommodelforadapterautoList: List<CustomModelForAdapter>? = null
)
