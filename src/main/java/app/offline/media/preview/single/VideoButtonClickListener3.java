/*
 * Click listener that calls the preview's launchVideoButtonClick with the fixed argument 3, which
 * sets this button apart from the listeners that pass 1 and 2.
 */
package app.offline.media.preview.single;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview;


public final class VideoButtonClickListener3 implements View.OnClickListener {
    public final AllMediaSinglePreview host;

    public VideoButtonClickListener3(AllMediaSinglePreview allMediaSinglePreview) {
        this.host = allMediaSinglePreview;
    }

    @Override
    public final void onClick(View view) {
        this.host.launchVideoButtonClick(3);
    }
}
