/*
 * Cancel button handler with no callback. It passes the shared scope and a message to
 * TypeUtilsKt.t, cancels the held call if there is one, and dismisses the dialog.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import app.network.Call
import com.app.instastorytale.Utils.SharedFunctionsProvider
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class CancelClickListener(
    private val sharedFunctions: SharedFunctionsProvider,
    private val taskRef: Ref.ObjectRef<Call?>,
    private val dialogRef: Ref.ObjectRef<DialogBuilder?>
) : View.OnClickListener {

    override fun onClick(v: View?) {

        TypeUtilsKt.t(sharedFunctions.scope, "Cancelled")
        taskRef.element?.cancel()
        // Throws UninitializedPropertyAccessException if the dialog reference has not been filled
        // in yet.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property d has not been initialized")
        dialog.dismiss()
    }
}
