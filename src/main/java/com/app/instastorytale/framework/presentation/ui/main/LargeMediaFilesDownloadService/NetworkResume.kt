package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

/** Back online: the download that the network loss interrupted is fetched again from its url. */
suspend fun resumePendingDownload(service: LargeMediaDownloadService) {
    val url = service.pendingDownload ?: return
    service.pendingDownload = null
    service.downloadbyRetrofitStreaming(url)
}

/** Back online with both held: the interrupted download is fetched again and the held job starts. */
suspend fun resumePendingDownloadAndJob(service: LargeMediaDownloadService, job: LargeMediaDownloadService.DownloadMediaFiles) {
    resumePendingDownload(service)
    job.start()
}

/** Back online: the queued download held back while offline starts. */
suspend fun startPendingJob(service: LargeMediaDownloadService) {
    val job = service.pendingJob ?: return
    service.pendingJob = null
    job.start()
}

/** Back online with nothing held: the run goes on by itself. */
suspend fun nothingHeld(service: LargeMediaDownloadService) {
    service.logDebug("Network back, nothing held")
}
