/*
 * Renders each data state of the stories tray load. A loading state shows the stories area with
 * the refresh spinner, and a finished state hides the loading and empty views. Any stories list in
 * the state's data is written into the view model's tray view state and decides between the empty
 * text and the stories. Any message drives error handling: a JSON error goes to the callbacks, and
 * other messages show either the retry state or a toast over cached stories, with a login request
 * also reported.
 */
package app.ui.storiestray;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import app.ui.binding.RecyclerListBinding;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayViewState;

import com.app.instastorytale.RoomComponents.livedatafortray;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.StoriesTrayViewModel;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;

import java.util.List;

public final class StoriesTrayObserver implements Observer {
    public final Storiestray fragment;

    public StoriesTrayObserver(Storiestray trayScreenInstance) {
        this.fragment = trayScreenInstance;
    }

    @Override
    public final void onChanged(Object obj) {
        Storiestray storiestray = this.fragment;
        DataState dataState = (DataState) obj;
        int t = Storiestray.version;
        // Null data states are ignored.
        if (dataState == null) {
            return;
        }
        if (dataState.loading) {
            // The stories area is hidden and shown again with the network-gone view hidden, so a
            // load always begins from the stories area with the spinner running.
            storiestray.hideStories();
            storiestray.hideNetworkGone();
            storiestray.showStories();
            SwipeRefreshLayout swipeRefreshLayout = storiestray.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(Boolean.TRUE.booleanValue());
            }
        } else {
            // The banner callback is told every time a load finishes, whether or not it succeeded.
            storiestray.getCallbacks().showBannerAdOnLoadingFinished(dataState, false);
            storiestray.hideLoadingState();
            storiestray.hideEmptyState();
        }
        Event<StoriesTrayViewState> event = dataState.data;
        if (event != null) {
            StoriesTrayViewState viewState = event.peekContent();
            if (viewState != null) {
                List<livedatafortray> list = viewState.stories;
                if (list != null) {
                    StoriesTrayViewModel viewModel = storiestray.getViewModel();
                    StoriesTrayViewState currentState = viewModel.storiesTrayViewState.getValue();
                    if (currentState == null) {
                        // When no view state exists yet, a new one is created to carry the list.
                        currentState = new StoriesTrayViewState();
                    }
                    currentState.stories = list;
                    // postValue delivers on the main thread later, so a state created just above
                    // is not yet returned by getValue during this call. An existing state object
                    // is changed in place before the post, so anything holding it sees the new
                    // list at once.
                    viewModel._storiesTrayViewState.postValue(currentState);
                    // The empty text appears only for a finished, message-free empty result; a
                    // message or a load in progress leads to showing the stories area instead.
                    if (list.isEmpty() && dataState.message == null && !dataState.loading) {
                        storiestray.hideLoadingState();
                        storiestray.hideStories();
                        storiestray.hideNetworkGone();
                        storiestray.hideEmptyState();
                        TextView textView = storiestray.emptyText;
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        storiestray.showStories();
                    }
                }
                // Separate from the list handling, showEmptyMessage reveals the list binding's
                // title text, and nothing here hides it again.
                if (viewState.showEmptyMessage) {
                    RecyclerListBinding recyclerListBinding = storiestray.listBinding;
                    TextView textView2 = recyclerListBinding == null ? null : recyclerListBinding.titleText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        Event<String> errorEvent = dataState.message;
        if (errorEvent != null) {
            String errorMessage = errorEvent.peekContent();
            if (errorMessage != null) {
                boolean storiesEmpty = true;
                // A JSON error only notifies the callbacks and leaves the views as they are; every
                // other message goes through the retry-or-toast choice below.
                if ("JSON_ERROR".equals(errorMessage)) {
                    storiestray.getCallbacks().onJsonError();
                } else {
                    // A login request is reported and then handled like any other message.
                    if ("LOGIN_REQUIRED".equals(errorMessage)) {
                        storiestray.getCallbacks().onLoginRequired();
                    }
                    if (storiestray.getViewModel().storiesTrayViewState.getValue() != null) {
                        StoriesTrayViewState trayState = storiestray.getViewModel().storiesTrayViewState.getValue();
                        List<livedatafortray> list2 = trayState == null ? null : trayState.stories;
                        if (list2 != null && !list2.isEmpty()) {
                            storiesEmpty = false;
                        }
                    }
                    // With no cached stories (a null state or an empty list), the retry state is
                    // shown. Otherwise the cached stories stay shown and a toast is shown.
                    if (storiesEmpty) {
                        storiestray.showRetryState();
                    } else {
                        storiestray.showStories();
                        // The toast text is fixed, whatever the message says.
                        Toast.makeText(storiestray.requireContext(), "Can't refresh stories", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
