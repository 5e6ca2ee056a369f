/*
 * Builds cold flows that feed a media preview view state from offline storage. Each loader first
 * emits a loading DataState, then one data DataState carrying either the use case's preview list
 * or a sorted list of tiles. Storage reads in the tile loaders run on the IO dispatcher, while
 * emission stays in the collector's context, and nothing runs until a flow is collected.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.repository

import android.os.Build
import app.offline.media.OfflineStorageService
import app.talrezo.repository.OfflineStoryRepository
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.business.interactors.TalreZo.GetAllUsersMediaListForPreview
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowViewState
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class AllMediaShowRepositoryImpl(
    val offlineStorageService: OfflineStorageService,
    val getAllUsersMediaListForPreview: GetAllUsersMediaListForPreview
) : OfflineStoryRepository {
    /**
     * The use case's result fills custommodelforadapterautoList, the field both tile loaders leave
     * null.
     */
    override fun loadAllMedia(epochmode: Boolean): Flow<DataState<AllMediShowViewState>> = flow {
        emit(DataState(loading = true))

        delay(50)
        val parsedStorageList = getAllUsersMediaListForPreview(epochmode)
        val viewState = AllMediShowViewState(custommodelforadapterautoList = parsedStorageList)
        emit(DataState.data(viewState))
    }

    override fun loadUserwiseMedia(epochmode: Boolean): Flow<DataState<AllMediShowViewState>> =
        flow {
            emit(DataState(loading = true))

            // Only the storage read runs inside withContext, because emitting from a different
            // context than the collector's breaks the flow invariant.
            val storageList = withContext(IO) {
                // Android 10+ uses relative MediaStore paths, older versions absolute ones
                val directoryPath: String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "Pictures/IG-Stories"
                } else {
                    "/storage/emulated/0/Pictures/IG-Stories/"
                }

                val videoDirectoryPath: String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "Movies/IG-Stories/"
                } else {
                    "/storage/emulated/0/Movies/IG-Stories/"
                }
                offlineStorageService.getSingleUserMediaPreview(directoryPath, videoDirectoryPath, false)
            }
            // Yields a new list ordered by UserwiseComparator; the tiles go into
            // autodownloadtilesList, and the preview list stays null.
            val sortedList = storageList.sortedWith(UserwiseComparator()).toList()
            val viewState:AllMediShowViewState = AllMediShowViewState(custommodelforadapterautoList = null, autodownloadtilesList = sortedList)
            emit(DataState.data(viewState))

        }

    override fun loadOfflineStories(): Flow<DataState<AllMediShowViewState>> = flow {
        emit(DataState(loading = true))

        // Same pattern as the user-wise loader: read on IO, then sort and emit in the collector's
        // context.
        val list = withContext(IO) {
            Stories.loadOfflineStories(offlineStorageService)
        }
        val parsedStorageList = list.sortedWith(OfflineStoriesComparator()).toList()

        val viewState: AllMediShowViewState = AllMediShowViewState(custommodelforadapterautoList = null, autodownloadtilesList = parsedStorageList)
        emit(DataState.data(viewState))
    }

}
