package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import android.util.Log

/** Debug trace of the story fetch bookkeeping. */
fun logDebug(message: String) {
    Log.d("SearchStoriesOnIg", message)
}
