package com.app.instastorytale.framework.presentation.ui.main.Settings

import androidx.lifecycle.ViewModel
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository

/**
 * The settings screen's view model: the preferences that its rows read and write.
 */
class SettingsViewModel(val repository: SharedPrefRepository) : ViewModel() {

    fun setStoryTransformation(name: String) = repository.setStoryAnimation(name)

    fun setOfflineTransformation(name: String) = repository.setOfflineAnimation(name)
}
