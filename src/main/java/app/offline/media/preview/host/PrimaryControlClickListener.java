/*
 * Click listener that forwards every click to the host's onPrimaryControlClick, ignoring which
 * view was clicked. It keeps a reference to the host for as long as it is referenced itself.
 */
package app.offline.media.preview.host;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

public final class PrimaryControlClickListener implements View.OnClickListener {
    public final AllSingleMediaPreviewHost host;

    public PrimaryControlClickListener(AllSingleMediaPreviewHost allSingleMediaPreviewHost) {
        this.host = allSingleMediaPreviewHost;
    }

    @Override
    public final void onClick(View view) {
        this.host.onPrimaryControlClick();
    }
}
