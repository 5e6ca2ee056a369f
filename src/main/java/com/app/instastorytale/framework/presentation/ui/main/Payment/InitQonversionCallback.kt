/*
 * Handles the result of Qonversion.launch. A failure sets Payment.initFailed to true and a success
 * sets it to false. Either way, the matching Boolean is emitted to
 * MainActivity.adsInfoLoadingStatus.
 */
package com.app.instastorytale.framework.presentation.ui.main.Payment

import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.qonversion.android.sdk.QonversionError
import com.qonversion.android.sdk.QonversionLaunchCallback
import com.qonversion.android.sdk.dto.QLaunchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitQonversionCallback() : QonversionLaunchCallback {
    override fun onError(error: QonversionError) {
        "Debug 8929 e = ${error.additionalMessage}"
        "Debug 8929 e = ${error.description}"
        Payment.initFailed = true
        // emit suspends, so it runs in a new coroutine on the main dispatcher rather than in the
        // callback itself.
        CoroutineScope(Dispatchers.Main).launch {
            MainActivity.adsInfoLoadingStatus.emit(false)
        }
    }

    override fun onSuccess(launchResult: QLaunchResult) {
        "Debug 8929 e = ${launchResult.permissions}"
        Payment.initFailed = false
        CoroutineScope(Dispatchers.Main).launch {
            MainActivity.adsInfoLoadingStatus.emit(true)
        }
    }
}
