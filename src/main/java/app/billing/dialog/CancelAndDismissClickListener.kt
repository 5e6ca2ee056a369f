/*
 * Click handler for a dialog's cancel button. It passes the shared scope and a message to
 * TypeUtilsKt.t, runs the callback, cancels the held call if there is one, and then dismisses the
 * dialog.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import app.network.Call
import com.app.instastorytale.Utils.SharedFunctionsProvider
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class CancelAndDismissClickListener(
    private val sharedFunctions: SharedFunctionsProvider,
    private val callback: () -> Unit,
    private val taskRef: Ref.ObjectRef<Call?>,
    private val dialogRef: Ref.ObjectRef<DialogBuilder?>
) : View.OnClickListener {

    override fun onClick(v: View?) {

        TypeUtilsKt.t(sharedFunctions.scope, "Cancelled By User")
        callback.invoke()
        taskRef.element?.cancel()

        // The dialog is read when the click happens, so it can be assigned after the listener is
        // built; a click before then throws.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property d has not been initialized")
        dialog.dismiss()
    }
}
