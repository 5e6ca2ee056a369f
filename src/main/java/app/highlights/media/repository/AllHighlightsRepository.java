/*
 * Declares one operation that loads the media of a highlight reel by its id and delivers it as a
 * Flow of DataState-wrapped view states.
 */
package app.highlights.media.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.state.AllHighlightsViewState;

import kotlinx.coroutines.flow.Flow;

public interface AllHighlightsRepository {
    Flow<DataState<AllHighlightsViewState>> fetchAllHighlights(String reelid);
}
