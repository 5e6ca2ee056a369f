/*
 * Injector interface that the preview fragment's Hilt component is cast to in order to fill its
 * fields.
 */
package app.offline.media.preview.single;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview;

public interface PreviewInjector {
    void inject(AllMediaSinglePreview allMediaSinglePreview);
}
