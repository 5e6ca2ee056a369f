/*
 * The entry point that GeneratedFragmentBase casts its generated component to, so injectFragment
 * can fill a Translation fragment once per instance.
 */
package app.ui.translation.listeners;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;

public interface TranslationFragmentInjector {

  /**
   * Injects the dependencies into the {@link com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation}.
   */
  void injectFragment(
      Translation translation);

}
