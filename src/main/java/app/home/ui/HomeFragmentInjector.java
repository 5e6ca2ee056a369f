package app.home.ui;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;

/**
 * Injection entry point that HiltFragmentBase casts its generated component to and calls.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(Home_fragment home_fragment);
}
