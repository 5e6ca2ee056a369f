package app.ads.callbacks;

import com.google.android.material.tabs.TabLayout;

// Tab configuration that leaves every tab unchanged
public final class TabConfigurator implements b.f.b.e.a0.f_2.b_2 {
    /**
     * Shared single instance; the empty callback holds no state, so one object serves every tab.
     */
    public static final TabConfigurator instance = new TabConfigurator();

    @Override
    public final void a(TabLayout.g_2 tab, int position) {
    }
}
