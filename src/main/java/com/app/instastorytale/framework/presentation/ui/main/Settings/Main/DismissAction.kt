/*
 * Dismisses the MaterialDialog given at construction and ignores the dialog passed to invoke.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import com.afollestad.materialdialogs.MaterialDialog

class DismissAction(private val dialog: MaterialDialog) : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
        dialog.dismiss()
    }
}
