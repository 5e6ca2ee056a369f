package app.singlemedia.home;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state, so one shared INSTANCE serves every mediator.
 */
public final class TabConfigurator implements b.f.b.e.a0.f_2.b_2 {
    public static final TabConfigurator INSTANCE = new TabConfigurator();

    // Tabs are left without titles or icons.
    @Override
    public final void a(TabLayout.g_2 tab, int position) {
    }
}
