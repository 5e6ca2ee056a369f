/*
 * Declares the loads behind the offline media screens. Each one returns a Flow of DataState values
 * that wrap an AllMediShowViewState.
 */
package app.talrezo.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowViewState;

import kotlinx.coroutines.flow.Flow;

public interface OfflineStoryRepository {
    Flow<DataState<AllMediShowViewState>> loadAllMedia(boolean epochmode);
    Flow<DataState<AllMediShowViewState>> loadUserwiseMedia(boolean epochmode);
    /**
     * Only this load takes no epochmode flag.
     */
    Flow<DataState<AllMediShowViewState>> loadOfflineStories();
}
