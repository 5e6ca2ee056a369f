package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

/**
 * Suspends on translateComponent, passing currentIndex as it stands when this runs.
 */
public suspend fun TranslationActivity.onCreateTranslation() {
    translateComponent(
        currentIndex)
}
