/*
 * Injector interface that the host fragment's Hilt component is cast to in order to fill the
 * fragment's fields.
 */
package app.offline.media.preview.host;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

public interface HostInjector {
    void inject(AllSingleMediaPreviewHost allSingleMediaPreviewHost);
}
