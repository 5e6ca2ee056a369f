package app.settings.viewpager;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;

/**
 * Injects dependencies into the ViewpagerSetAndPreview fragment.
 */
public interface ViewPagerInjector {
  /**
   * Runs at most once per fragment, guarded by the injected flag.
   */
  void inject(ViewpagerSetAndPreview viewpagerSetAndPreview);
}
