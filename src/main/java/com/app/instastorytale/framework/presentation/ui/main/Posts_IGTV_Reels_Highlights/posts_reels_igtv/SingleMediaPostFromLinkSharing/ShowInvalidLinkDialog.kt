/*
 * Hides the progress bar and shows a dialog that cannot be cancelled, telling the user the link is
 * invalid. Pressing OK and any dismissal both finish the host activity, so the screen closes
 * either way. Returns the dialog after showing it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.app.instastorytale.R

fun showInvalidLinkDialog(home: SingleMediaHome): MaterialDialog {
        // dialog for "invalid link"
        // hide progress bar
        home.progressBar?.visibility = View.GONE
        val context = home.requireContext()
        val dialog = MaterialDialog(context)
        // Back presses and outside touches cannot close the dialog, so the button is the only way
        // out.
        dialog.cancelable(false)
        dialog.title(null, home.getString(R.string.invalidlink))
        dialog.message(null, home.getString(R.string.openwithvalidlink))
        dialog.positiveButton(null, home.getString(R.string.ok), FinishOnOk(home))
        dialog.show()
        dialog.onDismiss(FinishOnDismiss(home))
        return dialog
}
