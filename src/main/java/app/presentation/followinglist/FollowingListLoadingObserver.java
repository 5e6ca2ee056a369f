/*
 * Reacts to changes in network availability on the following-list screen. Going offline shows the
 * no-network layout and, when no view state exists yet, marks the screen as offline without data.
 * Coming back online after a loss starts a main-thread coroutine that hides the notice, and the
 * offline-without-data flag is cleared. The latest value is stored in wasNetworkAvailable so that
 * the next call can spot a transition.
 */
package app.presentation.followinglist;

import android.widget.LinearLayout;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.HideNetworkGonePrimaryKt;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final  class FollowingListLoadingObserver implements Observer {
    public FollowingListLoadingObserver(followingListScreen followingListScreen) {
        this.screen= followingListScreen;
    }

    public final followingListScreen screen;



    @Override
    public final void onChanged(Object obj)
    {
        followingListScreen fragment = this.screen;
        // Unboxing throws when the emitted value is null, so the LiveData must emit non-null
        // Booleans.
        boolean isNetworkAvailable = (Boolean)obj;
        int classInitMarker = followingListScreen.classInitMarker;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!isNetworkAvailable) {
            LinearLayout noNetworkLayout = fragment.noNetworkLayout;
            if (noNetworkLayout != null) {
                noNetworkLayout.setVisibility(0);
            }

            // A null view state means nothing has loaded yet, and the flag records that the screen
            // went offline with no data.
            if (fragment.getViewModel().viewState.getValue() == null) {
                fragment.offlineWithoutData = true;
            }
        }

        if (Boolean.valueOf(isNetworkAvailable) )
        {
            // Connection came back after being lost: hide the network notice
            if (!this.screen.wasNetworkAvailable)
            {
                followingListScreen screen = this.screen;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> HideNetworkGonePrimaryKt.hideNetworkGonePrimary(screen, continuation));

            }

            if (this.screen.offlineWithoutData) {
                this.screen.offlineWithoutData = false;
            }
        }

        // Stored last so that the check above sees the previous value; for example, false then
        // true runs the hide once, and a second true does not run it again.
        this.screen.wasNetworkAvailable = isNetworkAvailable;
    }
}
