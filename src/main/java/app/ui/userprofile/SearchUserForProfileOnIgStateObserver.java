/*
 * Drives the search screen from each non-null search DataState. The loading flag swaps the image
 * and title for the progress bar. A list in the data event is posted to the view model's
 * searchResults. A message event restores the image, the title and pull-to-refresh, and a message
 * equal to "LOGIN_REQUIRED" is also passed to the screen's UICommunicationListener. Every view
 * lookup goes through fragment.binding with a null check, so while the binding is null only the
 * view-model and login steps still run.
 */
package app.ui.userprofile;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.dialog.Event;
import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener;
import app.ui.binding.MainListBinding;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.UserProfileScreenViewModel;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUserForProfileOnIgStateObserver implements Observer {

    public final SearchUserForProfileOnIg screen;

    public SearchUserForProfileOnIgStateObserver(SearchUserForProfileOnIg fragment) {
        this.screen = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        SearchUserForProfileOnIg fragment = this.screen;
        DataState userTaskDataState = (DataState) t;
        int i = SearchUserForProfileOnIg.zeroValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter("9846849841 = " + userTaskDataState, "content");
        if (userTaskDataState != null) {
            Event event = null;
            // 8 is View.GONE and 0 is View.VISIBLE. When not loading, only the progress bar is
            // hidden; the image and title stay hidden until a message arrives.
            if (userTaskDataState.loading) {
                MainListBinding mainListBinding = fragment.binding;
                ImageView imageView = mainListBinding == null ? null : mainListBinding.image;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
                MainListBinding mainListBinding2 = fragment.binding;
                TextView textView = mainListBinding2 == null ? null : mainListBinding2.title;
                if (textView != null) {
                    textView.setVisibility(8);
                }
                MainListBinding mainListBinding3 = fragment.binding;
                ProgressBar progressBar = mainListBinding3 == null ? null : mainListBinding3.progress;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
            } else {
                MainListBinding mainListBinding4 = fragment.binding;
                ProgressBar progressBar2 = mainListBinding4 == null ? null : mainListBinding4.progress;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(8);
                }
            }
            // Data and message are handled independently, data first, so one state can both post
            // results and show the error view.
            Event stateEvent = userTaskDataState.data;
            if (stateEvent != null) {
                Object data = stateEvent.getContent();
                // Unchecked cast: content that is not a List throws ClassCastException, and null
                // content is skipped.
                List users = (List) data;
                if (users != null) {
                    UserProfileScreenViewModel viewModel = fragment.getViewmodel();
                    // Throws NullPointerException if getViewmodel() returns null.
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(users, "list");
                    viewModel.searchResults.setValue(users);
                }
            }
            // These lines only copy the message event into event, which stays null when there is
            // none.
            Event event2 = userTaskDataState.message;
            if (event2 != null) {
                event = event2;
            }
            if (event != null) {
                // The content is cast to String, and a null string skips the whole error branch.
                String error = (String) event.getContent();
                if (error != null) {
                    Intrinsics.checkNotNullParameter("8948484 = 2", "content");
                    MainListBinding mainListBinding5 = fragment.binding;
                    SwipeRefreshLayout swipeRefreshLayout = mainListBinding5 == null ? null : mainListBinding5.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        // Re-enabling swipe refresh allows another pull, and setRefreshing(false)
                        // stops any spinner left running.
                        swipeRefreshLayout.setEnabled(true);
                    }
                    MainListBinding mainListBinding6 = fragment.binding;
                    SwipeRefreshLayout swipeRefreshLayout2 = mainListBinding6 == null ? null : mainListBinding6.swipeRefresh;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(false);
                    }
                    MainListBinding mainListBinding7 = fragment.binding;
                    ImageView imageView2 = mainListBinding7 == null ? null : mainListBinding7.image;
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    MainListBinding mainListBinding8 = fragment.binding;
                    TextView textView2 = mainListBinding8 == null ? null : mainListBinding8.title;
                    if (textView2 != null) {
                        textView2.setVisibility(0);
                    }
                    // Example: loading false, no data and message "LOGIN_REQUIRED" hides the
                    // progress bar, enables swipe refresh without a spinner, shows the image and
                    // title, then calls onLoginRequired(). Any other message stops after the view
                    // changes.
                    if (Intrinsics.areEqual(error, "LOGIN_REQUIRED")) {
                        UICommunicationListener uICommunicationListener = fragment.uiCommunicationListener;
                        if (uICommunicationListener != null) {
                            uICommunicationListener.onLoginRequired();
                        } else {
                            // A never-assigned lateinit listener throws
                            // UninitializedPropertyAccessException here; the following throw is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("uiCommunicationListener");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
