/*
 * Injection method the fragment component is cast to when injecting a Tab_layout fragment.
 */
package app.ui.main.tablayout.actions;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;

public interface TabLayoutInjector {
    void injectTabLayout(Tab_layout fragment);
}
