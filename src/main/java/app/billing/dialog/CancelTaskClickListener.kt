/*
 * Cancel handler that stops work in two places, the held network call and the whole shared
 * coroutine scope, before it dismisses the dialog and, if asked, runs the callback.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import app.network.Call
import com.app.instastorytale.Utils.SharedFunctionsProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel

class CancelTaskClickListener(
    private val taskRef: Ref.ObjectRef<Call?>,
    private val sharedFunctions: SharedFunctionsProvider,
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val invokeCallback: Boolean,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {

        taskRef.element?.cancel()
        // Cancelling the scope cancels every coroutine launched in it, not only the current task,
        // and the message becomes the CancellationException's message.
        sharedFunctions.scope.cancel("Cancelled By User")
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property d has not been initialized")
        dialog.dismiss()
        if (invokeCallback) {
            callback.invoke()
        }
    }
}
