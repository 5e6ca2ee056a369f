package app.download.service;

import android.content.ContentResolver;
import android.net.Uri;

import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService$onStartCommand$2$3$1$1;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService$onStartCommand$2$3$1$2;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService$onStartCommand$2$3$1$3;
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService$onStartCommand$2$3$1$4;

import g.r.Observer;

import k.k.b.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.CoroutineScope;

/**
 * Turns connectivity changes into pause and resume actions on the large media download service.
 */
public final class ServiceNetworkObserver implements Observer {
    public final LargeMediaDownloadService service;

    @Override
    public void onChanged(Object obj) {
        LargeMediaDownloadService service = this.service;
        Boolean isConnected = (Boolean) obj;
        Intrinsics.e("8959598562985......... =  1 65 = " + isConnected, "content");
        // This is set only in the connected branch, where isConnected is true, so every
        // isConnectedInternet test below is always true there.
        boolean isConnectedInternet = false;
        // A null value throws here on unboxing, so the observed source must never emit null.
        if (!isConnected) {
            Intrinsics.e("Debug Large Network Gone", "content");
            // Every resume branch below requires networkLost, so a repeated true value without an
            // earlier loss starts nothing.
            service.networkLost = true;
            // Drop the partially written media entry when the connection goes away
            if (service.isDownloading && service.pendingMediaUri != null) {
                ContentResolver contentResolver = service.getAppContext().getContentResolver();
                Uri uri = service.pendingMediaUri;
                Intrinsics.checkNotNull(uri);
                contentResolver.delete(uri, null, null);
            }
        } else {
            Intrinsics.d(isConnected, "it");
            isConnectedInternet = isConnected.booleanValue();
            // The four branches cover each combination of pendingDownload and pendingJob being set
            // or null, and each hands a different coroutine to TypeUtilsKt.k0 with the service
            // scope.
            if (isConnectedInternet && service.networkLost && service.pendingDownload != null && service.pendingJob != null) {
                Intrinsics.e("Debug Large Network Reconnenct 15", "content");
                service.networkLost = false;
                // Only this branch clears pendingJob before handing off its coroutine.
                service.pendingJob = null;
                CoroutineScope scope = service.getServiceScope();
                TypeUtilsKt.k0(scope, null, null, new LargeMediaDownloadService$onStartCommand$2$3$1$1(service, null), 3, null);
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload != null && service.pendingJob == null) {
                Intrinsics.e("Debug Large Network Reconnenct 1", "content");
                service.networkLost = false;
                CoroutineScope scope2 = service.getServiceScope();
                TypeUtilsKt.k0(scope2, null, null, new LargeMediaDownloadService$onStartCommand$2$3$1$2(service, null), 3, null);
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload == null && service.pendingJob != null) {
                Intrinsics.e("Debug Large Network Reconnenct 2", "content");
                service.networkLost = false;
                CoroutineScope scope3 = service.getServiceScope();
                TypeUtilsKt.k0(scope3, null, null, new LargeMediaDownloadService$onStartCommand$2$3$1$3(service, null), 3, null);
            } else if (isConnectedInternet && service.networkLost && service.pendingDownload == null && service.pendingJob == null) {
                // Unlike the other three branches, this one leaves networkLost true, so each later
                // true value while both fields stay null starts this coroutine again.
                Intrinsics.e("Debug Large Network Reconnenct 3", "content");
                CoroutineScope scope4 = service.getServiceScope();
                TypeUtilsKt.k0(scope4, null, null, new LargeMediaDownloadService$onStartCommand$2$3$1$4(service, null), 3, null);
            }
        }
    }
    public ServiceNetworkObserver(LargeMediaDownloadService largeMediaDownloadService) {
        this.service = largeMediaDownloadService;
    }
}
