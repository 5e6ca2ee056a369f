/*
 * Entry point that the Hilt component is cast to so it can inject a Storiestray fragment.
 */
package app.ui.storiestray;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.Storiestray;

public interface StoriesTrayInjector {
    void injectStoriesTray(Storiestray storiestrayFragment);
}
