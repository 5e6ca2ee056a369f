/*
 * Dialog button callback that ignores its dialog, used where MaterialDialog requires a handler.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import com.afollestad.materialdialogs.MaterialDialog

/**
 * No-op callback for dialog buttons
 */
object NoOpDialogCallback : (MaterialDialog) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {
    }
}
