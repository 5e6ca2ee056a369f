/*
 * Runs translateText with the receiver's own languageIndex property rather than a passed index.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

suspend fun Translation.initializeViewsTranslation() {
    // open translation
    translateText(languageIndex)
}
