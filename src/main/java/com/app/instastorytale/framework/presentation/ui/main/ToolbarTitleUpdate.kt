/*
 * Sets the toolbar title, and skips silently when the binding or the toolbar is null.
 */
package com.app.instastorytale.framework.presentation.ui.main

class ToolbarTitleUpdate(
    private val activity: MainActivity,
    private val title: String
) {
    fun update() {
        activity.binding?.toolbar?.title = title
    }
}
