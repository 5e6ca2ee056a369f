/*
 * Interface the fragment casts its generated component to so it can inject SingleMediaHome.
 */
package app.singlemedia.home;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

public interface HomeInjector {
    void inject(SingleMediaHome singleMediaHome);
}
