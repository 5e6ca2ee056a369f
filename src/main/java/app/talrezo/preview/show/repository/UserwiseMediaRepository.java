package app.talrezo.preview.show.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import app.offline.userwise.state.UserwiseMediaState;

import kotlinx.coroutines.flow.Flow;

/**
 * Returns a Flow of DataState-wrapped media states for the given path.
 */
public interface UserwiseMediaRepository {
    Flow<DataState<UserwiseMediaState>> loadMedia(boolean epochmode, String path, boolean offlineStoriesMode);
}
