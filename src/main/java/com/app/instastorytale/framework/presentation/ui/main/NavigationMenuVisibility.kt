/*
 * When no dark mode preference is stored, shows navigation menu items 0–3 and 10 and hides 4–7 and
 * 11; a stored value leaves the menu untouched.
 */
package com.app.instastorytale.framework.presentation.ui.main

internal suspend fun updateNavigationMenuVisibility(activity: MainActivity) {
  if (activity.viewModel.sharedPrefRepository.getDarkMode() == null) {
    (0..3).forEach { activity.navigationView?.menu?.getItem(it)?.isVisible = true }
    activity.navigationView?.menu?.getItem(10)?.isVisible = true
    activity.navigationView?.menu?.getItem(11)?.isVisible = false
    (4..7).forEach { activity.navigationView?.menu?.getItem(it)?.isVisible = false }
  }
}
