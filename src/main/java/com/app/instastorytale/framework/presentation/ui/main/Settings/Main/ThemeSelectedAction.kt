/*
 * Handles a theme choice by storing the index through the repository, publishing it on
 * MainViewModel.livetheme and setting the Settings theme label to the matching string.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel

class ThemeSelectedAction(private val settings: Settings) : Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(
        dialog: MaterialDialog,
        index: Int,
        text: CharSequence
    ) {
        settings.viewModel.repository.setThemeIndex(index)
        MainViewModel.livetheme.value = index
        // Indices 0, 1 and 2 map to the white, black and system-default labels. Any other index is
        // still stored and published but leaves the label as it was.
        when (index) {
            0 -> {
                settings.binding?.themevalue?.setText(settings.getString(R.string.white_theme))

            }
            1 -> {
                settings.binding?.themevalue?.setText(settings.getString(R.string.black_theme))
            }
            2 -> {
                settings.binding?.themevalue?.setText(settings.getString(R.string.sysdef))
            }
        }
    }

}
