/*
 * Shows a non-cancelable sharing-progress dialog and stores it in dialogRef, so the caller can
 * dismiss it later. Its button cancels whatever call is held in callRef at click time, then closes
 * the dialog.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import kotlin.jvm.internal.Ref
import retrofit2.Call
import okhttp3.ResponseBody

class ShowSharingDialogAction(
    private val dialogRef: Ref.ObjectRef<MaterialDialog?>,
    private val context: Context,
    private val provider: SharedFunctionsProvider,
    private val callRef: Ref.ObjectRef<Call<ResponseBody>?>
) {
    operator fun invoke() {
        dialogRef.element = MaterialDialog(context).apply {
            cancelable(false)
            setContentView(R.layout.sharing)
            show()
        }

        val cancelButton = dialogRef.element!!.findViewById<TextView>(R.id.dismisssd)
        cancelButton.setOnClickListener {
            // Reads callRef when clicked, so a call assigned after invoke is still cancelled.
            // Nothing is cancelled when it is null.
            callRef.element?.cancel()
            dialogRef.element?.dismiss()
        }
    }
}
