/*
 * LiveData observer that feeds each emitted value to the host's media adapter. The value is cast
 * to a List, so a non-List value throws ClassCastException. It is passed on together with a
 * PageRestoreRunnable callback.
 */
package app.offline.media.preview.host;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MediaListObserver implements Observer<Object> {
    public final AllSingleMediaPreviewHost host;

    public MediaListObserver(AllSingleMediaPreviewHost allSingleMediaPreviewHost) {
        this.host = allSingleMediaPreviewHost;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Submit the new list and restore the saved page once it is applied
        this.host.getMediaAdapter().m.submitList(list, new PageRestoreRunnable(this.host));
    }
}
