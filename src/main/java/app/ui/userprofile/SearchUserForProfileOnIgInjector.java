/*
 * Contract the fragment's Hilt component must implement to inject the search screen.
 */
package app.ui.userprofile;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.SearchUserForProfileOnIg;

public interface SearchUserForProfileOnIgInjector {
    void injectSearchUserForProfileOnIg(SearchUserForProfileOnIg searchUserForProfileOnIg);
}
