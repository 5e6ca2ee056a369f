/*
 * Supplies a dialog callback that ignores the dialog it receives and finishes the activity.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import com.afollestad.materialdialogs.MaterialDialog

public inline fun TranslationActivity.dialogCallbackTranslation(): (MaterialDialog) -> Unit = {
    finish()
}
