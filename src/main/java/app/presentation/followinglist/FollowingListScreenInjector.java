/*
 * Hilt entry point that injects dependencies into a followingListScreen; FollowingListBaseFragment
 * casts its component to this type.
 */
package app.presentation.followinglist;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;

public interface FollowingListScreenInjector {

    void injectScreen(followingListScreen followingListScreen);
}
