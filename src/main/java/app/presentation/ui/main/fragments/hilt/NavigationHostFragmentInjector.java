/*
 * Injection entry point that HiltFragment casts its generated component to when injecting the main
 * navigation host fragment.
 */
package app.presentation.ui.main.fragments.hilt;

import com.app.instastorytale.framework.presentation.ui.main.fragments.NavigationHostFragment.MainNavigationHostFragment;

public interface NavigationHostFragmentInjector {
    void injectNavigationHostFragment(MainNavigationHostFragment fragment);
}
