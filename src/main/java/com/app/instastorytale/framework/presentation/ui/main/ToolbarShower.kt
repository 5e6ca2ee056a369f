/*
 * Makes the activity's toolbar visible, and does nothing if the binding is null.
 */
package com.app.instastorytale.framework.presentation.ui.main

import android.view.View

class ToolbarShower(private val activity: MainActivity) {
    fun show() {
        activity.binding?.toolbar?.visibility = View.VISIBLE
    }
}
