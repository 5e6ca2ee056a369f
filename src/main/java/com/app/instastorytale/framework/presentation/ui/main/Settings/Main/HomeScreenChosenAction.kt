/*
 * Handles a list choice by storing the picked home-screen index through the Settings fragment's
 * repository, refreshing the label there, and showing a toast with the chosen text.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog

class HomeScreenChosenAction(private val settings: Settings) : Function3<MaterialDialog, Int, CharSequence, Unit>{
    override fun invoke(p1: MaterialDialog, position: Int, p3: CharSequence) {
        // The sixth list entry stands for the default screen, stored as -1
        val pos = if(position == 5) -1 else position
        settings.viewModel.repository.setHomeScreenIndex(pos)
        // Receives the mapped value, so position 5 shows "Default".
        settings.loadDefaultScreenName(pos)
        Toast.makeText(settings.requireContext(), "Home screen changed to \n$p3", Toast.LENGTH_SHORT).show()
    }
}
