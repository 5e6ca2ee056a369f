package com.app.instastorytale.framework.presentation.ui.main

internal class SwitchToggleCallback(private val activity: MainActivity) : (Boolean) -> Unit {
  /**
   * Each call stores dark mode as v.
   */
  override fun invoke(v: Boolean) {
    activity.viewModel.sharedPrefRepository.setDarkMode(v)
  }
}
