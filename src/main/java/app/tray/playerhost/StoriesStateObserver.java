/*
 * Handles each DataState emission for the story tray host. When a data event's state reports
 * fetchCompleted, the observer turns loading off and starts FetchUnfetchedUserStoriesTask in the
 * view model's scope, passing the host's current position and fetch flag. A message event with the
 * text NoStoriesFoundIndb sets the noStoriesFound flag. The data and message parts are checked
 * independently, so one emission can trigger both.
 */
package app.tray.playerhost;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.ui.stories.tray.state.StoryTrayUiState;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.FetchUnfetchedUserStoriesTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

public final class StoriesStateObserver implements Observer {
  public final TrayFashionPlayerHost host;

  @Override
  public final void onChanged(Object obj) {
    TrayFashionPlayerHost host = this.host;
    DataState dataState = (DataState) obj;
    int position = TrayFashionPlayerHost.savedPosition;
    if (dataState != null) {
      Event<StoryTrayUiState> event = dataState.data;
      if (event != null) {
        // Content is read through getContentIfNotHandled, and a null result is skipped, so an
        // event that yields no content does nothing.
        StoryTrayUiState state = event.getContentIfNotHandled();
        if (state != null) {
          if (state.fetchCompleted) {
            host.getViewModel().setLoading(false);
            TrayFashionPlayerHostViewModel viewModel = host.getViewModel();
            // The position and flag are read here and captured by the lambda. The task therefore
            // uses the values from the moment the fetch completed, even if the user pages on
            // before it runs.
            int currentPosition = host.currentPosition;
            boolean fetchFlag = host.fetchFlag;
            Objects.requireNonNull(viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchUnfetchedUserStoriesTask(fetchFlag, viewModel, currentPosition).invoke(continuation));
          }
        }
      }
      Event<String> event2 = dataState.message;
      if (event2 != null) {
        String message = event2.getContentIfNotHandled();
        // Only an exact, case-sensitive match sets the flag. Any other message is ignored here.
        if (message != null && kotlin.jvm.internal.Intrinsics.areEqual(message, "NoStoriesFoundIndb")) {
          host.getViewModel().noStoriesFound.setValue(Boolean.TRUE);
        }
      }
    }
  }

  public StoriesStateObserver(TrayFashionPlayerHost host) {
    this.host = host;
  }
}
