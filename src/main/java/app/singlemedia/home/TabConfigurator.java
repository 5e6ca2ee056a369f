/*
 * Supplies the tab configuration strategy that MediaListObserver passes to TabLayoutMediator; it
 * is a stateless singleton reached through INSTANCE.
 */
package app.singlemedia.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurator INSTANCE = new TabConfigurator();

    // Tabs are left without titles or icons.
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
