package com.app.instastorytale.framework.presentation.ui

import com.app.instastorytale.business.domain.DataState.DataState

/**
 * What the fragments ask of the activity that hosts them (MainActivity): the toolbar, the drawer,
 * hints over a dimmed screen, the login dialog, the banner ad and the rating dialog.
 */
interface UICommunicationListener {
    fun showToolbar()
    fun hideToolbar()
    fun setToolbarTitleText(title: String)
    fun showLoginRequiredDialog()
    // The name the screens' state observers use when a request answers "LOGIN_REQUIRED"
    fun onLoginRequired() = showLoginRequiredDialog()
    // An answer that could not be read (JSON_ERROR) comes from an expired session: log in again
    fun onJsonError() = showLoginRequiredDialog()

    fun lockDrawer()
    fun unlockDrawer()
    fun showDimScreen()
    fun hideDimScreen()
    fun showTooltip(text: String, onHide: (() -> Unit)?)
    // The names the single-user story preview uses for the toolbar title and the dimmed-screen hint
    fun setScreenTitle(title: String) = setToolbarTitleText(title)
    fun showSnackbar(text: String, onHide: (() -> Unit)?) = showTooltip(text, onHide)
    // The name the list screens and the zoomed story use for the hint
    fun showHint(text: String, onHide: (() -> Unit)?) = showTooltip(text, onHide)
    // A screen has attached: the hint and dimming of the screen before it go
    fun onFragmentAttached() = hideDimScreen()

    fun setBugReportDialog()
    fun showBannerAdOnLoadingFinished(dataState: DataState<*>?, force: Boolean = false)
    fun askForRating(force: Boolean)
}
