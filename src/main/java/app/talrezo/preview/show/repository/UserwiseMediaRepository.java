/*
 * Declares where the userwise media screen loads from: a Flow of view states, each wrapped in a
 * DataState, for the given path and mode flags.
 */
package app.talrezo.preview.show.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.state.UserwiseAllMediaShowViewState;

import kotlinx.coroutines.flow.Flow;

public interface UserwiseMediaRepository {
    Flow<DataState<UserwiseAllMediaShowViewState>> loadMedia(boolean epochmode, String path, boolean offlineStoriesMode);
}
