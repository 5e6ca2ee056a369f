/*
 * Asks the view model for the theme, then observes livetheme for the activity's lifecycle.
 */
package com.app.instastorytale.framework.presentation.ui.main

import app.main.navigation.ThemeModeChangeObserver

internal fun observeTheme(activity: MainActivity) {
  activity.viewModel.gettheme()
  MainViewModel.livetheme.observe(activity, ThemeModeChangeObserver(activity))
}
