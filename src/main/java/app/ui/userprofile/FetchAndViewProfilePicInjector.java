/*
 * Contract the fragment's component must implement to inject FetchAndViewProfilePic.
 */
package app.ui.userprofile;

import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic;

public interface FetchAndViewProfilePicInjector {
    void injectFetchAndViewProfilePic(FetchAndViewProfilePic fetchAndViewProfilePic);
}
