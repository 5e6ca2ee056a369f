package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import kotlin.jvm.internal.Ref

/** Click listener that dismisses the completed dialog and always invokes the callback */
class CompletedDismissNoCallbackListener(
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val callback: () -> Unit
) : View.OnClickListener {

    /**
     * The callback runs on every click, after dismiss; an unset dialog reference throws before
     * either happens.
     */
    override fun onClick(v: View?) {

        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property completedd has not been initialized")
        dialog.dismiss()
        callback.invoke()
    }
}
