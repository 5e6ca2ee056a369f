/*
 * Suspending pass-through that hands the given index unchanged to translateComponent.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

internal suspend fun TranslationActivity.translateComponentTranslation(index: Int) {
    translateComponent(index)
}
