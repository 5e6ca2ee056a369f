package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import androidx.work.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow

/** A queued download job and the queue it stands in. */
class JobInfo(val job: LargeMediaDownloadService.DownloadMediaFiles, val jobQueue: List<LargeMediaDownloadService.DownloadMediaFiles>)

class PairAndPair(val pair1: Boolean, val pair2: Boolean)

/** Results of url checks; nothing checks a url before its download here, so it stays empty. */
class ValidUrl {
    val urlIsValid = mutableListOf<Boolean>()
}

/** The network a download job needs. */
val downloadConstraints: Constraints = Constraints.Builder()
    .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
    .build()

/** Signals, read in full by every subscriber; the last one is kept for late subscribers. */
class EmptyStateChannel(private val scope: CoroutineScope) {
    private val states = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 64)

    fun trySend(state: Boolean) = states.tryEmit(state)

    fun openSubscription(): ReceiveChannel<Boolean> = states.produceIn(scope)

    fun consumeAsFlow(): Flow<Boolean> = states
}

/** The download service's jobs, handed one by one to the service's queue observer. */
class LargeMediaDownloadJobQueue(scope: CoroutineScope) {
    val jobQueue = mutableListOf<LargeMediaDownloadService.DownloadMediaFiles>()
    private val jobs = Channel<JobInfo>(Channel.UNLIMITED)
    val doesEmptyStateChannel = EmptyStateChannel(scope)

    fun addToJobQueue(job: LargeMediaDownloadService.DownloadMediaFiles) {
        jobQueue.clear()
        jobQueue.add(job)
        jobs.trySend(JobInfo(job, jobQueue.toList()))
        doesEmptyStateChannel.trySend(true)
    }

    fun observeJobQueue() = JobObservation()

    inner class JobObservation {
        fun asFlow(): Flow<JobInfo> = jobs.receiveAsFlow()
    }
}
