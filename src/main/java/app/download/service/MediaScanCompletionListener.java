/*
 * Shared callback handed to the media scanner. When a scan completes, it reads the download
 * service's static instance into a local and takes no other action on the path or the Uri.
 */
package app.download.service;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The class holds no state, so this one instance serves every scan request.
     */
    public static final MediaScanCompletionListener INSTANCE = new MediaScanCompletionListener();

    @Override
    public void onScanCompleted(String str, Uri uri) {
        LargeMediaDownloadService largeMediaDownloadService = LargeMediaDownloadService.instance;
    }
}
