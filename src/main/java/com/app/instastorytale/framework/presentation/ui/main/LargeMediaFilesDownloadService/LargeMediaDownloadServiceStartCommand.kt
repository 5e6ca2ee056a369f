/*
 * Turns each start intent for the service into download work. Cancel intents clear the queue,
 * reset the counters and rewrite notification 2030 as cancelled. START_* and UPDATE_* intents read
 * one of the service's shared lists (posts, highlights, reels or stories), raise Total and
 * Total_Downloaded, append a DownloadRequest per item to downloadQueue, then empty that list.
 * START variants also put the service in the foreground and copy the first item into downloadUrl,
 * fileExtension and fileName. Finally, if serviceState is 0, it runs StartCommandWorker on the
 * main thread, sets serviceState to 1 and starts the first download.
 */
package com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService

import android.content.Intent

import com.app.instastorytale.framework.datasource.download.request.DownloadRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Each action is tested with a separate if, not else-if, so control always reaches the
 * serviceState check at the end. A null intent matches no action and goes straight to that check.
 */
suspend fun LargeMediaDownloadService.handleStartCommand(intent: Intent?)= coroutineScope {
    if (intent?.action == "Cancel") {
        downloadQueue.clear() // Drops all pending downloads
        LargeMediaDownloadService.serviceState = 0 // Marks that no download is running
        // Cancels the coroutines in serviceScope using the given message; the statements after it
        // in this branch still run.
        serviceScope.cancel("Cancelling Serivce")
        stopSelf()
        // Passing false keeps the notification on screen, so the builder below can turn it into a
        // dismissible "cancelled" notice.
        stopForeground(false)
        notification_builder.apply {
            setContentTitle("Download Cancelled")
            // With Total 10 and Total_Downloaded 6 this reads "4 of 10 Downloaded".
            setContentText((Total - Total_Downloaded).toString()+ " of " + "$Total" + " Downloaded")
            setProgress(0, 0, false)
            setOngoing(false)
            setAutoCancel(true)
            setContentIntent(null)
            // The builder's own action list is passed as the argument, so every action button is
            // removed.
            mActions.removeAll(notification_builder.mActions)
        }
        // Reusing id 2030, the id given to startForeground, replaces the progress notification
        // instead of adding a second one.
        notificationManager.notify(2030, notification_builder.build())
        // Both counters go back to zero, so the next START action counts from nothing.
        Total_Downloaded = 0
        Total = 0
        // Deletes whatever mFileUri points to through the content resolver; skipped when it is
        // null.
        if (mFileUri != null) {
            serviceContext.contentResolver.delete(mFileUri!!, null, null)
        }
    }

    if (intent?.action == "START_MULTIPLE_SERVICE") {
        // sortedWith returns a new list in ModelFilter order, so the queue follows that order, not
        // the order of postList.
        val Orignal_Content = LargeMediaDownloadService.postList.sortedWith(ModelFilter())
        notificationNDownloader()
        startForeground(2030, notification_builder.build())
        // getStringExtra gives null for a missing extra, and toString() on null yields the text
        // "null", so both paths are never null.
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        // Only the START actions store these paths on the service; UPDATE actions reuse whatever
        // an earlier START stored.
        modelFormatDirItem = Model_Sub_Dir_Path
        modelFormatFileName = Model_SubInnerDirectory
        // Both counters rise by the number of top-level posts. Sidecar children are added below.
        // Example: 3 posts, one a sidecar with 4 children, gives 3 + 4 = 7 on each counter and 7
        // queued requests.
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        updateProgressNotification()
        for (ix in 0 until Orignal_Content.size) {
            val Type = Orignal_Content[ix]

            // Only the first sorted post is copied into downloadUrl, fileExtension and fileName;
            // the download started at the end reads those fields. An empty list skips this without
            // error.
            if (ix == 0) {

                if (Type.isVideo) {
                    // videoUrl!! throws if a video post has no video URL. A null displayUrl in the
                    // image branch would instead become the text "null" inside the string.
                    downloadUrl = "0101" + "${Type.videoUrl!!}"
                    fileExtension = ".mp4"
                    fileName = "VID_${Type.id}"
                } else {
                    downloadUrl = "0101" + "${Type.displayUrl}"
                    fileExtension = ".jpg"
                    fileName = "IMG_${Type.id}"
                }
            }

            // Every post is queued, including sidecar parents, before any of its children.
            if (Type.isVideo) {
                downloadQueue.add(
                    DownloadRequest(
                        "VID_${Type.id}", ".mp4",
                        "0101" + "${Type.videoUrl!!}",
                        Model_Sub_Dir_Path,
                        Model_SubInnerDirectory
                    )
                )

            } else {
                downloadQueue.add(
                    DownloadRequest(
                        "IMG_${Type.id}", ".jpg",
                        "0101" + "${Type.displayUrl}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory
                    )
                )
            }
            // Comparing with true treats a null isSidecar as false. sidecar!! throws if a post is
            // marked sidecar but its list is null.
            if (Type.isSidecar == true) {
                Total += Type.sidecar!!.size
                Total_Downloaded += Type.sidecar.size
                updateProgressNotification()
                for (iy in Type.sidecar) {
                    if (iy.isVideo) {
                        downloadQueue.add(
                            DownloadRequest(
                                "VID_${iy.id}", ".mp4",
                                "0101" + "${iy.videoUrl!!}",
                                Model_Sub_Dir_Path, Model_SubInnerDirectory
                            )
                        )
                    } else {
                        downloadQueue.add(
                            DownloadRequest(
                                "IMG_${iy.id}", ".jpg",
                                "0101" + "${iy.displayUrl}",
                                Model_Sub_Dir_Path, Model_SubInnerDirectory
                            )
                        )
                    }
                }
            }
        }
        // Emptying the shared list means a later UPDATE intent only queues posts added after this
        // point.
        LargeMediaDownloadService.postList = mutableListOf()
    }
    // Unlike START, this branch does not call notificationNDownloader or startForeground, and it
    // does not touch the model paths or downloadUrl. It only raises the counters and appends to
    // the queue.
    if (intent?.action == "UPDATE_MULTIPLE_SERVICE") {
        val Orignal_Content = LargeMediaDownloadService.postList.sortedWith(ModelFilter())
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        updateProgressNotification()
        for (ix in 0 until Orignal_Content.size) {
            val Type = Orignal_Content[ix]
            if (Type.isVideo) {
                downloadQueue.add(
                    DownloadRequest(
                        "VID_${Type.id}", ".mp4",
                        "0101" + "${Type.videoUrl!!}",
                        Model_Sub_Dir_Path,
                        Model_SubInnerDirectory
                    )
                )

            } else {
                downloadQueue.add(
                    DownloadRequest(
                        "IMG_${Type.id}", ".jpg",
                        "0101" + "${Type.displayUrl}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory
                    )
                )
            }
            if (Type.isSidecar == true) {
                Total += Type.sidecar!!.size
                Total_Downloaded += Type.sidecar.size
                updateProgressNotification()
                for (iy in Type.sidecar) {
                    if (iy.isVideo) {
                        downloadQueue.add(
                            DownloadRequest(
                                "VID_${iy.id}", ".mp4",
                                "0101" + "${iy.videoUrl!!}",
                                Model_Sub_Dir_Path, Model_SubInnerDirectory
                            )
                        )
                    } else {
                        downloadQueue.add(
                            DownloadRequest(
                                "IMG_${iy.id}", ".jpg",
                                "0101" + "${iy.displayUrl}",
                                Model_Sub_Dir_Path, Model_SubInnerDirectory
                            )
                        )
                    }
                }
            }
        }
        LargeMediaDownloadService.postList = mutableListOf()
    }
    // Highlights are flat, so there is no sidecar step here; each item adds exactly one request.
    if (intent?.action == "START_MULTIPLE_HIGHLIGHT_SERVICE") {
        notificationNDownloader()
        startForeground(2030, notification_builder.build())
        val Orignal_Content = LargeMediaDownloadService.highlightList.sortedWith(HighlightFilter())
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        modelFormatDirItem = Model_Sub_Dir_Path
        modelFormatFileName = Model_SubInnerDirectory
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        updateProgressNotification()
        // Reading index 0 assumes highlightList is not empty; an empty list throws
        // IndexOutOfBoundsException here.
        if (Orignal_Content[0].isVideo) {
            // Both branches build the same URL from mediaUrl; only the extension and the name
            // prefix depend on isVideo.
            downloadUrl = "0101" + "${Orignal_Content[0].mediaUrl}"
            fileExtension = ".mp4"
            fileName = "VID_${Orignal_Content[0].id}"
        } else {
            downloadUrl = "0101" + "${Orignal_Content[0].mediaUrl}"
            fileExtension = ".jpg"
            fileName = "IMG_${Orignal_Content[0].id}"
        }

        for (ix in 0 until Orignal_Content.size) {
            val Type = Orignal_Content[ix]
            if (Type.isVideo) {
                downloadQueue.add(
                    DownloadRequest(
                        "VID_${Type.id}", ".mp4",
                        "0101" + "${Type.mediaUrl}",
                        Model_Sub_Dir_Path,
                        Model_SubInnerDirectory
                    )
                )

            } else {
                downloadQueue.add(
                    DownloadRequest(
                        "IMG_${Type.id}", ".jpg",
                        "0101" + "${Type.mediaUrl}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory
                    )
                )
            }
        }
        // Cleared for the same reason as postList, so each highlight is consumed by one intent
        // only.
        LargeMediaDownloadService.highlightList = mutableListOf()
    }
    if (intent?.action == "UPDATE_MULTIPLE_HIGHLIGHT_SERVICE") {
        val Orignal_Content = LargeMediaDownloadService.highlightList.sortedWith(HighlightFilter())
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        updateProgressNotification()
        for (ix in 0 until Orignal_Content.size) {
            val Type = Orignal_Content[ix]
            if (Type.isVideo) {
                downloadQueue.add(
                    DownloadRequest(
                        "VID_${Type.id}", ".mp4",
                        "0101" + "${Type.mediaUrl}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory
                    )
                )
            } else {
                downloadQueue.add(
                    DownloadRequest(
                        "IMG_${Type.id}", ".jpg",
                        "0101" + "${Type.mediaUrl}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory
                    )
                )
            }
        }

        LargeMediaDownloadService.highlightList = mutableListOf()
    }
    if (intent?.action == "START_REELS_MULTIPLE_SERVICE") {
        notificationNDownloader()
        startForeground(2030, notification_builder.build())
        // Reels are not sorted, so they are queued in list order, and a reel's mediaId is used as
        // its URL without the prefix.
        val Orignal_Content = LargeMediaDownloadService.reelList
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        modelFormatDirItem = Model_Sub_Dir_Path
        modelFormatFileName = Model_SubInnerDirectory
        updateProgressNotification()
        // As with highlights, index 0 assumes reelList is not empty. Because no prefix is added,
        // the final check sends this URL to downloadReel.
        downloadUrl = Orignal_Content[0].mediaId
        fileExtension = ".mp4"
        fileName = "VID_Reel_${Orignal_Content[0].mediaId}"

            for (ix in 0 until Orignal_Content.size) {
                val Type = Orignal_Content[ix]
                // Each reel becomes one .mp4 request; there is no image branch for reels.
                downloadQueue.add(DownloadRequest("VID_REEL_${Type.mediaId}", ".mp4",
                    Type.mediaId , Model_Sub_Dir_Path, Model_SubInnerDirectory)
                )
            }

        LargeMediaDownloadService.reelList = mutableListOf()
    }

    if (intent?.action == "UPDATE_REELS_MULTIPLE_SERVICE") {
        val Orignal_Content = LargeMediaDownloadService.reelList
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        updateProgressNotification()
            for (ix in 0 until Orignal_Content.size) {
                val Type = Orignal_Content[ix]
                downloadQueue.add(DownloadRequest("VID_REEL_${Type.mediaId}", ".mp4",
                    Type.mediaId, Model_Sub_Dir_Path, Model_SubInnerDirectory)
                )
            }
        LargeMediaDownloadService.reelList = mutableListOf()
    }

    // Stories take their file name from cacheName rather than from an id, and they are not sorted.
    if (intent?.action == "START_STORY_MULTIPLE_SERVICE") {
        notificationNDownloader()
        startForeground(2030, notification_builder.build())
        val Orignal_Content = LargeMediaDownloadService.storyList
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        modelFormatDirItem = Model_Sub_Dir_Path
        modelFormatFileName = Model_SubInnerDirectory
        updateProgressNotification()
        // Inside run, cacheName resolves on the first story; index 0 assumes storyList is not
        // empty.
        Orignal_Content[0].run {
            fileName = cacheName
           if(Orignal_Content[0].isVideo){
               fileExtension = ".mp4"
           }
            else{
               fileExtension = ".jpg"
           }
            downloadUrl = "0101" + "${Orignal_Content[0].url}"
            // Only this START branch sets isStoryDownload; the post, highlight and reel branches
            // leave it as it was.
            isStoryDownload = true
        }
        for (ix in 0 until Orignal_Content.size) {
            val Type = Orignal_Content[ix]
            if (Type.isVideo) {
                // Story requests are the only ones built with a sixth argument, true.
                downloadQueue.add(
                    DownloadRequest(
                        Type.cacheName, ".mp4",
                        "0101" + "${Type.url}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory,
                        true
                    )
                )

            } else {
                downloadQueue.add(
                    DownloadRequest(
                        Type.cacheName, ".jpg",
                        "0101" + "${Type.url}",
                        Model_Sub_Dir_Path, Model_SubInnerDirectory,
                        true
                    )
                )
            }
        }
        LargeMediaDownloadService.storyList = mutableListOf()
    }

    // Like the other UPDATE branches, it relies on an earlier START for the foreground
    // notification and the model paths.
    if (intent?.action == "UPDATE_STORY_MULTIPLE_SERVICE") {
        val Orignal_Content = LargeMediaDownloadService.storyList
        Total += Orignal_Content.size
        Total_Downloaded += Orignal_Content.size
        val Model_Sub_Dir_Path = intent.getStringExtra("subdir").toString()
        val Model_SubInnerDirectory = intent.getStringExtra("subinnerdir").toString()
        updateProgressNotification()
            for (ix in 0 until Orignal_Content.size) {
                val Type = Orignal_Content[ix]
                if (Type.isVideo) {
                    downloadQueue.add(
                        DownloadRequest(
                            Type.cacheName, ".mp4",
                            "0101" + "${Type.url}",
                            Model_Sub_Dir_Path, Model_SubInnerDirectory,
                            true
                        )
                    )
                } else {
                    downloadQueue.add(
                        DownloadRequest(
                            Type.cacheName, ".jpg",
                            "0101" + "${Type.url}",
                            Model_Sub_Dir_Path, Model_SubInnerDirectory,
                            true
                        )
                    )
                }
            }
        // Emptied so that the stories queued here are not queued again by the next intent.
        LargeMediaDownloadService.storyList = mutableListOf()
    }

    // Start processing the queue only when no download is running yet
    if (LargeMediaDownloadService.serviceState != 0){
        // While a download is running, new intents only add to the queue and raise the counters.
        return@coroutineScope
    }
        // The coroutine suspends until StartCommandWorker returns on the main thread. Only then
        // does the state flip and the first download begin.
        withContext(Dispatchers.Main) {
            StartCommandWorker(this@handleStartCommand)
        }

        // Set before the download starts, so later intents return at the check above instead of
        // starting a second run.
        LargeMediaDownloadService.serviceState = 1
        // URLs prefixed with "0101" are post, highlight and story media; the rest are reels
        if(downloadUrl.startsWith("0101")){
            // substring(4) removes the four-character prefix and passes the plain URL on.
            downloadMedia(downloadUrl.substring(4))
        }else{
            downloadReel(downloadUrl)
        }

}
