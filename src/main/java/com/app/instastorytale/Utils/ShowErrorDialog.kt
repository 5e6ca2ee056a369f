/*
 * Swaps the loading dialog for a non-cancelable error dialog and stores it in sharingError. Its
 * dismiss button gets a listener built from that same Ref, the retry flag and the retry callback.
 * Both loadingDialog.element and the dismisssd view must exist, since each is dereferenced with
 * !!.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.widget.TextView
import app.billing.dialog.DialogDismissClickListener
import com.afollestad.materialdialogs.MaterialDialog as c
import com.app.instastorytale.R
import kotlin.jvm.internal.Ref

fun showErrorDialog(
    loadingDialog: Ref.ObjectRef<c>,
    sharingError: Ref.ObjectRef<c>,
    mActivity: Context,
    isRetry: Boolean,
    onRetry: () -> Unit
) {
    loadingDialog.element!!.dismiss()
    sharingError.element = c(mActivity)
    sharingError.element!!.cancelable(false)
    sharingError.element!!.setContentView(R.layout.sharingerror)
    sharingError.element!!.show()
    val dismiss = sharingError.element!!.findViewById<TextView>(R.id.dismisssd)
    dismiss!!.setOnClickListener(
        DialogDismissClickListener(
            sharingError,
            isRetry,
            onRetry
        )
    )
}
