/*
 * Lets the generated component inject a userwiseallmediashow fragment; the base fragment casts its
 * component to this type and calls it once per instance.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;

public interface UserwiseMediaShowInjector {
    void injectUserwiseMediaShow(userwiseallmediashow userwiseallmediashow);
}
