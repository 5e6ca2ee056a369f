/*
 * Injection entry point; HiltFragmentBase.inject reaches it by casting its generated fragment
 * component to this type.
 */
package app.torlaTro.searchIg;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg.SearchStoriesOnIgFragment;

public interface FragmentInjector {
    void injectFragment(SearchStoriesOnIgFragment fragment);
}
