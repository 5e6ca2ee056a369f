package app.presentation.followinglist;

import android.widget.LinearLayout;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen$hidenetworkgoneprimary$1;

import g.r.y;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import k.k.b.g_2;
import l.a.b2.n_2;

/**
 * Reacts to connectivity changes. The value is unboxed to boolean, so a null value throws a
 * NullPointerException.
 */
public final  class FollowingListLoadingObserver implements y {
    public FollowingListLoadingObserver(followingListScreen followingListScreen) {
        this.screen= followingListScreen;
    }

    public final followingListScreen screen;



    @Override
    public final void a(Object obj)
    {
        followingListScreen fragment = this.screen;
        boolean isNetworkAvailable = (Boolean)obj;
        int classInitMarker = followingListScreen.classInitMarker;
        g_2.e(fragment, "this$0");
        // When offline, show the notice. If no view state exists yet, flag that the screen went
        // offline without data.
        if (!isNetworkAvailable) {
            LinearLayout noNetworkLayout = fragment.noNetworkLayout;
            if (noNetworkLayout != null) {
                noNetworkLayout.setVisibility(0);
            }

            if (fragment.getViewModel().viewState.d() == null) {
                fragment.offlineWithoutData = true;
            }
        }

        if (Boolean.valueOf(isNetworkAvailable) )
        {
            // Connection came back after being lost: hide the network notice
            if (!this.screen.wasNetworkAvailable)
            {
                TypeUtilsKt.k0(TypeUtilsKt.d(n_2.b), null, null, new followingListScreen$hidenetworkgoneprimary$1(this.screen, null), 3, null);
            }

            if (this.screen.offlineWithoutData) {
                this.screen.offlineWithoutData = false;
            }
        }

        // Stored only after the checks above, which compare against the previous value. Storing it
        // earlier would hide every reconnect.
        this.screen.wasNetworkAvailable = isNetworkAvailable;
    }
}
