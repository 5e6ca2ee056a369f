/*
 * Builds and shows a non-cancelable downloading dialog and stores it in loadingDialog, where the
 * error and completion dialogs later dismiss it. Its dismiss button gets a cancel listener. That
 * listener receives the Ref holding the network call, so it sees whatever call is stored there
 * later, along with the provider, the dialog Ref and the retry inputs.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.widget.TextView
import app.billing.dialog.CancelTaskClickListener
import com.afollestad.materialdialogs.MaterialDialog as c
import com.app.instastorytale.R
import kotlin.jvm.internal.Ref

fun showLoadingDialog(
    loadingDialog: Ref.ObjectRef<c>,
    mActivity: Context,
    call: Ref.ObjectRef<retrofit2.Call<okhttp3.ResponseBody>?>,
    sharedFunctionsp: SharedFunctionsProvider,
    isRetry: Boolean,
    onRetry: () -> Unit
) {
    loadingDialog.element = c(mActivity)
    loadingDialog.element!!.cancelable(false)
    loadingDialog.element!!.setContentView(R.layout.downloadingdialog)
    loadingDialog.element!!.show()
    val dismiss = loadingDialog.element!!.findViewById<TextView>(R.id.dismisssd)
    dismiss!!.setOnClickListener(
        CancelTaskClickListener(
            call,
            sharedFunctionsp,
            loadingDialog,
            isRetry,
            onRetry
        )
    )
}
