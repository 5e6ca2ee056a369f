package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import app.framework.context.ContextDependentMethods

/** A screen that runs the web translator (the Translation sheet, TranslationActivity): getTranslatedText reads its language codes through it. */
interface TranslatorHost {
    val contextDependentMethods: ContextDependentMethods
}
