/*
 * Replaces the loading dialog with a non-cancelable completion dialog and wires up its two
 * buttons. The dismiss button gets a listener with the retry flag and retry callback. The play
 * button gets a listener with onPlay. The new dialog is stored in downloadCompleted, and both
 * listeners receive that same Ref, so they reach the dialog through it. loadingDialog must hold a
 * dialog, or the first line throws.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.widget.TextView
import app.billing.dialog.CompletedDismissClickListener
import app.billing.dialog.CompletedDismissNoCallbackListener
import com.afollestad.materialdialogs.MaterialDialog as c
import com.app.instastorytale.R
import kotlin.jvm.internal.Ref

fun showCompletedDialog(
    loadingDialog: Ref.ObjectRef<c>,
    downloadCompleted: Ref.ObjectRef<c>,
    mActivity: Context,
    isRetry: Boolean,
    onRetry: () -> Unit,
    onPlay: () -> Unit
) {
    loadingDialog.element!!.dismiss()
    downloadCompleted.element = c(mActivity)
    downloadCompleted.element!!.cancelable(false)
    downloadCompleted.element!!.setContentView(R.layout.downloadcompleteddialog)
    downloadCompleted.element!!.show()
    // The views are looked up after show(), and each !! throws if the layout has no view with that
    // id.
    val dismiss = downloadCompleted.element!!.findViewById<TextView>(R.id.dismisssd)
    dismiss!!.setOnClickListener(
        CompletedDismissClickListener(
            downloadCompleted,
            isRetry,
            onRetry
        )
    )
    val playDownloaded = downloadCompleted.element!!.findViewById<TextView>(R.id.playdownloaded)
    playDownloaded!!.setOnClickListener(
        CompletedDismissNoCallbackListener(
            downloadCompleted,
            onPlay
        )
    )
}
