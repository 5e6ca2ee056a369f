package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

/** Readies a service that is about to start its first download: the running instance, the queue observer. */
class StartCommandWorker(service: LargeMediaDownloadService) {
    init {
        LargeMediaDownloadService.instance = service
        service.observeJobsQueue()
    }
}
