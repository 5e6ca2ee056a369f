/*
 * The single injection entry point that the component from GeneratedActivityBase.q() is cast to;
 * ActivityContextListener calls it at most once per TranslationActivity.
 */
package app.ui.translation.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;

public interface TranslationActivityInjector {

  /**
   * Injects the dependencies into the {@link com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity}.
   */
  void injectActivity(
      TranslationActivity translationActivity);

}
