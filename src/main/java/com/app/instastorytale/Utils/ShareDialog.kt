/*
 * Opens a non-cancelable sharing dialog and wires its dismiss button to a
 * CancelAndDismissClickListener. The listener is given the provider, the callback and the shared
 * call and dialog refs.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.widget.TextView
import app.billing.dialog.CancelAndDismissClickListener
import app.ui.dialog.DialogBuilder
import com.app.instastorytale.R
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

class ShareDialog(
    private val context: Context,
    private val provider: SharedFunctionsProvider,
    private val callback: () -> Unit,
    private val callRef: Ref.ObjectRef<Call<ResponseBody>>,
    private val dialogRef: Ref.ObjectRef<DialogBuilder>
) {
    fun show() {
        val dialog = DialogBuilder(context)
        dialog.cancelable(false)
        dialog.setContentView(R.layout.sharing)
        dialog.show()
        // Stored before the button is wired, so the click listener can reach the open dialog
        // through dialogRef.
        dialogRef.element = dialog
        val btnDismiss = dialog.findViewById<TextView>(R.id.dismisssd)
        btnDismiss.setOnClickListener(
            CancelAndDismissClickListener(provider, callback, callRef, dialogRef)
        )
    }
}
