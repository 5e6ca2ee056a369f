/*
 * Hides the toolbar; no effect when binding or toolbar is null.
 */
package com.app.instastorytale.framework.presentation.ui.main

import android.view.View

internal fun hideToolbarView(activity: MainActivity) {
  activity.binding?.toolbar?.visibility = View.GONE
}
