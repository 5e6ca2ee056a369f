/*
 * Builds a lambda that reads the activity's default view-model creation extras each time it is
 * invoked, not once when built.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import androidx.lifecycle.viewmodel.CreationExtras

public inline fun TranslationActivity.creationExtrasTranslation(): () -> CreationExtras = {
    defaultViewModelCreationExtras
}
