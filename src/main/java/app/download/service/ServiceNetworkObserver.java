/*
 * Reacts to connectivity values for the large-media download service. A false value marks the
 * network as lost and, if a download is running with a pending media entry, deletes that entry
 * through the content resolver. A later true value while networkLost is set clears the flag. It
 * then launches one coroutine in the service scope, chosen by which of pendingDownload and
 * pendingJob are held. All state lives in the service's fields; the observer keeps none of its
 * own.
 */
package app.download.service;

import android.content.ContentResolver;
import android.net.Uri;

import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.NetworkResumeKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceNetworkObserver implements Observer {
    public final LargeMediaDownloadService service;

    @Override
    public void onChanged(Object obj) {
        LargeMediaDownloadService service = this.service;
        // Values must be non-null Booleans: the negation below unboxes the value, so a null throws
        // NullPointerException.
        Boolean isConnected = (Boolean) obj;
        Intrinsics.checkNotNullParameter("8959598562985......... =  1 65 = " + isConnected, "content");
        boolean isConnectedInternet = false;
        if (!isConnected) {
            Intrinsics.checkNotNullParameter("Debug Large Network Gone", "content");
            // Set on every loss, even when nothing is downloading, so the next true value reaches
            // one of the resume branches below.
            service.networkLost = true;
            // Drop the partially written media entry when the connection goes away
            if (service.isDownloading && service.pendingMediaUri != null) {
                // Only the stored media row is deleted; pendingMediaUri itself stays set here.
                ContentResolver contentResolver = service.getAppContext().getContentResolver();
                Uri uri = service.pendingMediaUri;
                Intrinsics.checkNotNull(uri);
                contentResolver.delete(uri, null, null);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(isConnected, "it");
            // This branch runs only when isConnected is true, so the flag is true here. The four
            // conditions below differ only in which of pendingDownload and pendingJob is null, and
            // none of them fires while networkLost is false.
            isConnectedInternet = isConnected.booleanValue();
            if (isConnectedInternet && service.networkLost && service.pendingDownload != null && service.pendingJob != null) {
                Intrinsics.checkNotNullParameter("Debug Large Network Reconnenct 15", "content");
                service.networkLost = false;
                // The job is moved into a local and the field is nulled before launching, so the
                // coroutine holds the only reference to it.
                LargeMediaDownloadService.DownloadMediaFiles heldJob = service.pendingJob;
                service.pendingJob = null;
                CoroutineScope scope = service.getServiceScope();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> NetworkResumeKt.resumePendingDownloadAndJob(service, heldJob, continuation));
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload != null && service.pendingJob == null) {
                Intrinsics.checkNotNullParameter("Debug Large Network Reconnenct 1", "content");
                service.networkLost = false;
                CoroutineScope scope2 = service.getServiceScope();
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> NetworkResumeKt.resumePendingDownload(service, continuation));
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload == null && service.pendingJob != null) {
                Intrinsics.checkNotNullParameter("Debug Large Network Reconnenct 2", "content");
                service.networkLost = false;
                CoroutineScope scope3 = service.getServiceScope();
                // Unlike the first branch, pendingJob is left set here while startPendingJob runs.
                BuildersKt.launch(scope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> NetworkResumeKt.startPendingJob(service, continuation));
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload == null && service.pendingJob == null) {
                // Like the other three branches, this one clears networkLost, so a later true value
                // without a new loss starts nothing.
                Intrinsics.checkNotNullParameter("Debug Large Network Reconnenct 3", "content");
                service.networkLost = false;
                CoroutineScope scope4 = service.getServiceScope();
                // Even with nothing held, a coroutine is still launched in the service scope.
                BuildersKt.launch(scope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> NetworkResumeKt.nothingHeld(service, continuation));
            }
        }
    }
    public ServiceNetworkObserver(LargeMediaDownloadService largeMediaDownloadService) {
        this.service = largeMediaDownloadService;
    }
}
