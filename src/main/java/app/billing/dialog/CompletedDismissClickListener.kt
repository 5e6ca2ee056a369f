/*
 * The dialog is looked up from the shared reference on each click, so it can be assigned after the
 * listener is created; dismissal comes before the optional callback, so the callback runs with the
 * dialog already dismissed.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import kotlin.jvm.internal.Ref

/** Click listener that dismisses the completed dialog, with optional callback */
class CompletedDismissClickListener(
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val invokeCallback: Boolean,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // A click before the reference is set throws UninitializedPropertyAccessException instead
        // of dismissing.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property completedd has not been initialized")
        dialog.dismiss()
        if (invokeCallback) {
            callback.invoke()
        }
    }
}
