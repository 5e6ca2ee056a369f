package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

/**
 * Readies a service that is about to start a run: it becomes the running instance and, the first
 * time, starts observing its job queue.
 */
class StartCommandWorker(service: LargeMediaDownloadService) {
    init {
        if (LargeMediaDownloadService.instance !== service) {
            LargeMediaDownloadService.instance = service
            service.observeJobsQueue()
        }
    }
}
