/*
 * Index 1 turns haptics off and every other index turns them on. setVibrateStatus(true) then
 * refreshes the label and vibrates only if haptics are now enabled.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import com.afollestad.materialdialogs.MaterialDialog

class VibrateChoiceAction(private val settings: Settings) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(
        p1: MaterialDialog,
        index: Int,
        p3: CharSequence
    ) {
        if (index == 1) {
            settings.viewModel.repository.setHapticEnabled(false)
        } else {
            settings.viewModel.repository.setHapticEnabled(true)
        }
        settings.setVibrateStatus(true)
    }

}
