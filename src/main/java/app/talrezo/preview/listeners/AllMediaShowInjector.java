/*
 * Lets the generated component inject an allmediashow fragment; the base fragment casts its
 * component to this type.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

public interface AllMediaShowInjector {
    void injectAllMediaShow(allmediashow allmediashow);
}
