/*
 * Calls translateText with the given index only when translationView is non-null.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

suspend fun Translation.onViewCreatedTranslate(languageIndex: Int) {
    if (translationView != null) translateText(languageIndex)
}
