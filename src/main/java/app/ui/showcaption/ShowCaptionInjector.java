/*
 * Entry point through which the generated component injects a Showcaption's dependencies.
 */
package app.ui.showcaption;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;

public interface ShowCaptionInjector {
    void inject(Showcaption showcaption);
}
