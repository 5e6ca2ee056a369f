package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import androidx.lifecycle.ViewModelStore

/**
 * Each call of the returned lambda reads the activity's current viewModelStore.
 */
public inline fun TranslationActivity.viewModelStoreTranslation(): () -> ViewModelStore = {
    viewModelStore
}
