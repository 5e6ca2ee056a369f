package app.stories.tray.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Contract for loading the stories tray view state, declared as a Kotlin suspend function seen
 * from Java.
 */
public interface StoriesTrayRepository {

    /**
     * The trailing Continuation and Object return carry the coroutine result, a Flow of DataState
     * values.
     */
    Object getStoriesTrayDataFromDb(
            boolean updateFromNetwork,
            boolean refreshedByGesture,
            Continuation<? super Flow<DataState<StoriesTrayViewState>>> continuation);

}
