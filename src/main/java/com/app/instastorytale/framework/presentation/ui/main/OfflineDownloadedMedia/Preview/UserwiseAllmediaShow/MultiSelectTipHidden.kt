package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository

/**
 * Runs when the long-press (multi-select) tip is dismissed: the tip is not shown again.
 */
class MultiSelectTipHidden(private val preferences: SharedPrefRepository) : () -> Unit {
    override fun invoke() {
        preferences.setShouldShowMultiSelectTip(false)
    }
}
