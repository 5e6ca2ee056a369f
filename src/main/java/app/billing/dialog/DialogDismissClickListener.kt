/*
 * Dismisses the dialog from the shared reference on click and runs the callback afterwards when
 * invokeCallback is true; with false the click only dismisses.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val invokeCallback: Boolean,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The reference is read on each click, and if it is still null this throws.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property errord has not been initialized")
        dialog.dismiss()
        if (invokeCallback) {
            callback.invoke()
        }
    }
}
