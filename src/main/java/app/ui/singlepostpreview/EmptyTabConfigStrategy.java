/*
 * Tab configuration strategy for a TabLayoutMediator that leaves every tab as it is and sets no
 * text or icon. One shared INSTANCE is enough because the strategy keeps no state.
 */
package app.ui.singlepostpreview;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final EmptyTabConfigStrategy INSTANCE = new EmptyTabConfigStrategy();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;
        // Only the null check on the tab runs; the position is never used.
        Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
    }
}
