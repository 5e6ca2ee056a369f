/*
 * Declares the member-injection entry point that HiltBaseFragment calls on its component for
 * choose_Offline_Story_Posts.
 */
package app.posts.offlinechoice.ui;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload.choose_Offline_Story_Posts;

public interface OfflineStoryInjector {

    void inject(choose_Offline_Story_Posts postandreels);
}
