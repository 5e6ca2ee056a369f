package app.tray.playerhost;

import androidx.fragment.R$id;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.ui.stories.tray.state.StoryTrayUiState;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel$setUnfetchedUserIdMapWithMediaContentAbsentInObservable$1;

import g.r.y;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class StoriesStateObserver implements y {
  public final TrayFashionPlayerHost host;

  @Override
  public final void a(Object obj) {
    TrayFashionPlayerHost host = this.host;
    DataState dataState = (DataState) obj;
    int position = TrayFashionPlayerHost.savedPosition;
    if (dataState != null) {
      Event<StoryTrayUiState> event = dataState.data;
      if (event != null) {
        // getContentIfNotHandled decides whether content is delivered; a null result skips the
        // fetch-completed step.
        StoryTrayUiState state = event.getContentIfNotHandled();
        if (state != null) {
          if (state.fetchCompleted) {
            // Loading is cleared before the task is launched, and the task gets currentPosition
            // and fetchFlag as read at this moment.
            host.getViewModel().setLoading(false);
            TrayFashionPlayerHostViewModel viewModel = host.getViewModel();
            int currentPosition = host.currentPosition;
            boolean fetchFlag = host.fetchFlag;
            Objects.requireNonNull(viewModel);
            TypeUtilsKt.k0(R$id.f(viewModel), null, null, new TrayFashionPlayerHostViewModel$setUnfetchedUserIdMapWithMediaContentAbsentInObservable$1(fetchFlag, viewModel, currentPosition, null), 3, null);
          }
        }
      }
      Event<String> event2 = dataState.message;
      if (event2 != null) {
        String message = event2.getContentIfNotHandled();
        // noStoriesFound receives TRUE only when g_2.a returns true for the message and
        // "NoStoriesFoundIndb".
        if (message != null && k.k.b.g_2.a(message, "NoStoriesFoundIndb")) {
          host.getViewModel().noStoriesFound.i(Boolean.TRUE);
        }
      }
    }
  }

  public StoriesStateObserver(TrayFashionPlayerHost host) {
    this.host = host;
  }
}
