package app.stories.tray.repository;

import app.business.domain.datastate.DataState;
import app.stories.tray.state.StoriesTrayViewState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StoriesTrayRepository {

    /**
     * Suspend signature: the Flow comes back through the continuation, or is returned directly if
     * the call never suspends.
     */
    Object getStoriesTrayDataFromDb(
            boolean updateFromNetwork,
            boolean refreshedByGesture,
            Continuation<? super Flow<DataState<StoriesTrayViewState>>> continuation);

}
