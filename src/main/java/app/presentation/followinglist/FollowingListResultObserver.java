/*
 * Turns each DataState emitted for the following-list screen into changes to its views. The
 * loading flag controls the progress bar and the swipe-refresh spinner. A data event that carries
 * a user list updates the empty views and goes to the ViewModel through updateUserList. A message
 * event turns pull-to-refresh back on and shows the empty views when no users are on screen. When
 * the message is LOGIN_REQUIRED, it also asks the UI listener to log in.
 */
package app.presentation.followinglist;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.dialog.Event;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;

import androidx.lifecycle.Observer;

import java.util.List;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.business.domain.Models.FollowingModel.Instagram_User_Model;
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener;
import app.ui.followinglist.state.UserSearchState;
import kotlin.jvm.internal.Intrinsics;

public final  class FollowingListResultObserver implements Observer {
    public FollowingListResultObserver(followingListScreen screen )
    {
        super();
        this.screen= screen;
    }

    public final followingListScreen screen;


    @Override
    public final void onChanged(Object obj)
    {
        followingListScreen fragment = this.screen;
        // A null DataState is ignored completely.
        DataState dataState = (DataState)obj;
        int classInitMarker = followingListScreen.classInitMarker;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (dataState != null) {
            boolean loading = dataState.loading;
            Object currentState = null;
            if (loading) {
                // The progress bar is shown only while no users are displayed yet
                boolean noUsers = true;
                // noUsers stays true when the view state is null, its users list is null, or that
                // list is empty; only a non-empty list keeps the progress bar hidden during a
                // refresh.
                if (fragment.getViewModel().viewState.getValue() != null) {
                     currentState = (UserSearchState)fragment.getViewModel().viewState.getValue();
                    noUsers = currentState == null || ((UserSearchState) currentState).users == null;
                     if(currentState!=null && ((UserSearchState)currentState ).users != null)
                    {
                        noUsers= ((UserSearchState)currentState ).users.isEmpty();
                    }
                }

                if (noUsers) {
                    ProgressBar progressBar = fragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                }
            } else if (!loading) {
                // When loading ends, the pull-to-refresh spinner stops as well as the progress
                // bar.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                fragment.hideProgressBar();
            }

            Event event = dataState.data;

            if (event != null) {
                 // Null content skips the list handling, but the message below is still processed.
                 currentState = event.getContent();
                if ((UserSearchState)currentState!=null){
                    List<Instagram_User_Model> listInstagramUserModel = ( (UserSearchState) currentState ).users;
                    if (listInstagramUserModel != null)
                    {
                        // A result that has finished loading shows the empty views when it holds no
                        // users and hides them when it does.
                        if (!dataState.loading) {
                            fragment.hideProgressBar();
                            TextView emptyTextView = fragment.emptyTextView;
                            if (emptyTextView != null) {
                                // Example: an empty list gives 0 (VISIBLE) for both empty views,
                                // and a list of three users gives 8 (GONE).
                                emptyTextView.setVisibility(listInstagramUserModel.isEmpty() ? 0 : 8);
                            }

                            ImageView emptyImageView = fragment.emptyImageView;
                            if (emptyImageView != null) {
                                emptyImageView.setVisibility(listInstagramUserModel.isEmpty() ? 0 : 8);
                            }
                        }

                        // The list is passed on whether or not loading has finished; only the
                        // empty-view update waits for loading to end.
                        fragment.getViewModel().updateUserList(listInstagramUserModel);
                    }
                }
            }

            String s=  "8949894 = " +  dataState.message;
            Intrinsics.checkNotNullParameter(s, "content");
            // The message is also an event; a null message or null content leaves the refresh
            // layout and empty views untouched.
            event = ( dataState.message );
            if (event != null) {
                String content = (String)event.getContent();
                if (( content  )!= null) {
                    SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
                    if (refreshLayout != null) {
                        // A message turns pull-to-refresh back on after FollowingListUsersObserver
                        // turned it off when a list arrived, so the user can pull again.
                        refreshLayout.setEnabled(true);
                    }

                    SwipeRefreshLayout refreshLayout1 = fragment.swipeRefreshLayout;
                    if (refreshLayout1 != null) {
                        refreshLayout1.setRefreshing(false);
                    }

                    // The empty views are shown unless users are already displayed
                    boolean showEmptyViews = true;
                    if (fragment.getViewModel().viewState.getValue() != null) {
                         currentState = (UserSearchState)fragment.getViewModel().viewState.getValue();
                        List<Instagram_User_Model> users;
                        if ( currentState  != null) {
                            users = ((UserSearchState)currentState).users;
                        } else {
                            users = null;
                        }

                        if (users != null && !users.isEmpty()) {
                            showEmptyViews = false;
                        }
                    }

                    if (showEmptyViews) {
                        fragment.hideProgressBar();
                        TextView emptyTextView = fragment.emptyTextView;
                        if (emptyTextView != null) {
                            emptyTextView.setVisibility(0);
                        }

                        ImageView emptyImageView = fragment.emptyImageView;
                        if (emptyImageView != null) {
                            emptyImageView.setVisibility(0);
                        }
                    }

                    // The login request comes after the views are updated; an uninitialized
                    // listener throws rather than being skipped.
                    if (Intrinsics.areEqual(content, "LOGIN_REQUIRED")) {
                        UICommunicationListener listener = fragment.uiCommunicationListener;
                        if (listener != null) {
                            listener.onLoginRequired();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("UICommunicationListener");
                            throw null;
                        }
                    }

                    // Returning here has the same effect as reaching the end, since nothing
                    // follows.
                    return;
                }
            }
        }

    }
}
