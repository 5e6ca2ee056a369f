/*
 * A singleton no-op callback that accepts a MaterialDialog and does nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import com.afollestad.materialdialogs.MaterialDialog

object EmptyDialogAction : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
    }
}
