package com.app.instastorytale.framework.InAppUpdatesManager

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

class InAppUpdatesManager(val context: Context) {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Requests the Play Store update info and polls once a second until it has arrived,
     * then returns its update availability.
     */
    suspend fun checkForUpdatesProductionByInAppApi(): Int {
        val deferred =
            CompletableDeferred<Int>()
        var updateStatus = 0
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            updateStatus = appUpdateInfo.updateAvailability()
            deferred.complete(updateStatus)
        }
            // Without the Play Store the request fails: nothing to offer
            .addOnFailureListener { deferred.complete(updateStatus) }

        // Either listener completes the deferred, so this loop polls every second until
        // the Play task has ended.
        while (!deferred.isCompleted) {
            delay(1000)
        }
        return updateStatus
    }

    suspend fun checkUpdatePriority(fromInAppApi: Boolean): Int {
        val deferred =
            CompletableDeferred<Int>()
        // Stays -1 when fromInAppApi is false, since no request is made.
        var updatePriority = -1

        if (fromInAppApi) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                updatePriority = appUpdateInfo.updatePriority()
                deferred.complete(if (updatePriority < 0) 1 else updatePriority)
            }
                .addOnFailureListener { deferred.complete(updatePriority) }
        } else {
            deferred.complete(updatePriority)
        }

        while (!deferred.isCompleted) {
            delay(1000)
        }
        return updatePriority
    }

    suspend fun initProductionUpdate(): Boolean? {

        when (checkForUpdatesProductionByInAppApi()) {
            // 2 is UpdateAvailability.UPDATE_AVAILABLE; every other availability state returns
            // null.
            2 -> {
                // Priority 4 or 5 returns true, -1 returns null, and any other value returns
                // false.
                when (checkUpdatePriority(true)) {
                    4, 5 -> {
                        //HIGH_PRIORITY_UPDATE = 4 | CRITICAL_PRIORITY_UPDATE = 5
                        return true
                    }
                    -1 -> {
                        return null
                    }
                    else -> {
                        return false
                    }
                }
            }
            else -> {
                return null
            }
        }
    }


}
