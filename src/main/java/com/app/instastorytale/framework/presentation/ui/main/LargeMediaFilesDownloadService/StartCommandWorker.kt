package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import app.billing.dialog.LiveNetworkConnection
import app.download.service.ServiceNetworkObserver

/**
 * Readies a service that is about to start a run: it becomes the running instance and, the first
 * time, starts observing its job queue and the network, which pauses and resumes the run.
 */
class StartCommandWorker(service: LargeMediaDownloadService) {
    init {
        if (LargeMediaDownloadService.instance !== service) {
            LargeMediaDownloadService.instance = service
            service.observeJobsQueue()
            LiveNetworkConnection(service).observe(service, ServiceNetworkObserver(service))
        }
    }
}
