/*
 * Single shared implementation of f_2.b_2. Its a method passes the tab to g_2.e with a parameter
 * label and does nothing with the position.
 */
package app.settings.viewpager;

import b.f.b.e.a0.f_2;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;
import com.google.android.material.tabs.TabLayout;

import k.k.b.g_2;

public final class NoOpTabConfigurator implements f_2.b_2 {
  public static final NoOpTabConfigurator INSTANCE = new NoOpTabConfigurator();

  @Override
  public final void a(TabLayout.g_2 tab, int position) {
    int defaultIndex = ViewpagerSetAndPreview.defaultIndex;
    g_2.e(tab, "<anonymous parameter 0>");
  }
}
