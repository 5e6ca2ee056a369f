/*
 * Sends the user list from each emitted UserSearchState to the screen's adapter and turns off
 * pull-to-refresh while a list is shown. A null state sends null to the adapter.
 * FollowingListResultObserver turns refresh back on when a message arrives.
 */
package app.presentation.followinglist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.followinglist.state.UserSearchState;
import kotlin.jvm.internal.Intrinsics;

public final  class FollowingListUsersObserver implements Observer {
    public FollowingListUsersObserver(final followingListScreen followingListScreen) {
        super();
        this.screen= followingListScreen;
    }

    public final followingListScreen screen;



    @Override
    public final void onChanged(Object obj)
    {
        followingListScreen fragment = this.screen;
        UserSearchState userSearchState = (UserSearchState)obj;
        int classInitMarker = followingListScreen.classInitMarker;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List users;
        if (userSearchState != null) {
            users = userSearchState.users;
        } else {
            users = null;
        }

        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Turned off on every emission, including a null state.
            swipeRefreshLayout.setEnabled(false);
        }

        fragment.getAdapter().getAdapterList().submitList(users, null);
    }
}
