/*
 * Click handler that only dismisses the dialog found in the shared reference; nothing else runs.
 */
package app.billing.dialog

import android.view.View
import app.dialog.DialogBuilder
import kotlin.jvm.internal.Ref

class ErrorDismissListener(
    private val dialogRef: Ref.ObjectRef<DialogBuilder?>
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // If the reference is still empty when clicked, this throws rather than doing nothing.
        val dialog = dialogRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property errord has not been initialized")
        dialog.dismiss()
    }
}
