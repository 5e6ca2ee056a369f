/*
 * Has the same effect as VibrateDisableAction: it calls vibrate2(false) on the Settings fragment's
 * vibrate helper.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import com.afollestad.materialdialogs.MaterialDialog

class VibrateDisableAlternateAction(private val settings: Settings) : Function1<MaterialDialog, Unit>{
    override fun invoke(p1: MaterialDialog) {
        settings.vibrate.vibrate2(false)
    }

}
