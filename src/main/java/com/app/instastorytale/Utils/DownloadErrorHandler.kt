/*
 * A callback that takes a nullable Throwable and turns a download outcome into a dialog. A null
 * argument shows the completed dialog. A throwable whose message is exactly "Error" shows the
 * error dialog. Any other throwable is ignored. Each dialog is launched in a fresh scope on the
 * main dispatcher, so the UI work runs there whatever thread calls invoke. The Ref holders are
 * passed through to the dialog functions, which store the new dialog in them.
 */
package com.app.instastorytale.Utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog as c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DownloadErrorHandler(
    private val sharedFunctionsp: SharedFunctionsProvider,
    private val loadingDialog: Ref.ObjectRef<c>,
    private val sharingError: Ref.ObjectRef<c>,
    private val mActivity: Context,
    private val isRetry: Boolean,
    private val onRetry: () -> Unit,
    private val downloadCompleted: Ref.ObjectRef<c>,
    private val onPlay: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Handle download errors
        if (error?.message == "Error") {
            // loadingDialog must already hold a dialog, because showErrorDialog dismisses it with
            // !!.
            CoroutineScope(sharedFunctionsp.dispatcherProvider.main()).launch {
                showErrorDialog(
                    loadingDialog,
                    sharingError,
                    mActivity,
                    isRetry,
                    onRetry
                )
            }
        }

        // Handle download completion
        if (error == null) {
            CoroutineScope(sharedFunctionsp.dispatcherProvider.main()).launch {
                showCompletedDialog(
                    loadingDialog,
                    downloadCompleted,
                    mActivity,
                    isRetry,
                    onRetry,
                    onPlay
                )
            }
        }
    }
}
