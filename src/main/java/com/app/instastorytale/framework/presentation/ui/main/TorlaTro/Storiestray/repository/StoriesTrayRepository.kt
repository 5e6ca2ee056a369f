package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.repository

import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState
import kotlinx.coroutines.flow.Flow

/**
 * The stories tray as the view model reads it (StoriesTrayRepositoryImpl). Kotlin form of
 * app.stories.tray.repository.StoriesTrayRepository, with a suspend member.
 */
interface StoriesTrayRepository {
    suspend fun getStoriesTrayDataFromDb(updateFromNetwork: Boolean, refreshedByGesture: Boolean): Flow<DataState<StoriesTrayViewState>>
}
