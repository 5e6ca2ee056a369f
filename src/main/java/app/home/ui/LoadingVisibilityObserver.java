/*
 * Observer of a Boolean that shows or hides the home fragment's three frames together. True sets
 * them all to GONE (8) and false sets them to VISIBLE (0).
 */
package app.home.ui;

import android.widget.FrameLayout;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;

import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer {

    public LoadingVisibilityObserver(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Home_fragment homeFragment = this.homeFragment;
        Boolean hide = (Boolean) obj;
        int visibility;
        FrameLayout layout;
        // The value is unboxed here, so it must be a non-null Boolean.
        if (hide) {
            FrameLayout second = homeFragment.secondFrame;
            visibility = 8;
            if (second != null) {
                second.setVisibility(8);
            }
            FrameLayout first = homeFragment.firstFrame;
            if (first != null) {
                first.setVisibility(8);
            }
            // Each frame is null-checked. A missing third frame returns early, which only skips
            // the final shared setVisibility call, because the other two frames are already set.
            layout = homeFragment.thirdFrame;
            if (layout == null) {
                return;
            }
        } else {
            FrameLayout second = homeFragment.secondFrame;
            visibility = 0;
            if (second != null) {
                second.setVisibility(0);
            }
            FrameLayout first = homeFragment.firstFrame;
            if (first != null) {
                first.setVisibility(0);
            }
            layout = homeFragment.thirdFrame;
            if (layout == null) {
                return;
            }
        }
        layout.setVisibility(visibility);
    }

    public final Home_fragment homeFragment;
}
