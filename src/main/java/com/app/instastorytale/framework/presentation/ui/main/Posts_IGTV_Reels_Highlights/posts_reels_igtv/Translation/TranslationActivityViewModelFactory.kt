package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import androidx.lifecycle.ViewModelProvider

/**
 * Returns a lambda rather than the factory itself, so the activity's default factory is fetched
 * only when invoked.
 */
public inline fun TranslationActivity.viewModelFactoryTranslation(): () -> ViewModelProvider.Factory =
    {
        defaultViewModelProviderFactory
    }
