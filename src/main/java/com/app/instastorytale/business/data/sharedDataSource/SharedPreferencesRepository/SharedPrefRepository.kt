/*
 * Keeps settings and flags in one private SharedPreferences file opened from the application
 * context, behind typed getters and setters. Every write goes through edit().apply(), which
 * changes the in-memory values at once and saves to disk in the background, so a read right after
 * a set already sees the new value. Each getter supplies its own default when the key is absent,
 * and that default is what a fresh install reads.
 */
package com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings and one-time flags, kept in SharedPreferences. Where callers read one value
 * under two names (theme index and mode, haptics and vibration, offline stories and auto cache,
 * default screen and saved tab), both read the same key.
 */
class SharedPrefRepository(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Each put overload opens a fresh editor for one value, so setting several values makes
     * several separate apply calls.
     */
    private fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    private fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun setSessionFlag(value: Boolean) = put(SESSION_FLAG, value)

    /**
     * APP_LAUNCHED is also read by getShowRatingDialog, so the rating dialog stays hidden until
     * this has been set to true.
     */
    fun setAppLaunched(value: Boolean) = put(APP_LAUNCHED, value)

    /** 0 light, 1 dark, 2 follow the system. */
    fun getThemeIndex(): Int = preferences.getInt(THEME, 2)

    fun setThemeIndex(index: Int) = put(THEME, index)

    fun getThemeMode(): Int = getThemeIndex()

    /** Null until the user has switched dark mode once. */
    fun getDarkMode(): Boolean? =
        if (preferences.contains(DARK_MODE)) preferences.getBoolean(DARK_MODE, false) else null

    /**
     * Once this has been called, getDarkMode no longer returns null, because the key then exists.
     */
    fun setDarkMode(value: Boolean) = put(DARK_MODE, value)

    /** The screen the app opens on, or -1 when none is chosen. */
    fun getHomeScreenIndex(): Int = preferences.getInt(HOME_SCREEN, -1)

    fun setHomeScreenIndex(index: Int) = put(HOME_SCREEN, index)

    fun getSavedTabIndex(): Int = getHomeScreenIndex()

    fun isNetworkGoingOn(): Boolean = preferences.getBoolean(NETWORK_GOING_ON, false)

    /**
     * Defaults to true, so the hint shows until setShowZoomHint(false) is called;
     * setShouldShowZoomHint writes the same key.
     */
    fun shouldShowZoomHint(): Boolean = preferences.getBoolean(ZOOM_HINT, true)

    fun setShowZoomHint(value: Boolean) = put(ZOOM_HINT, value)

    fun setShouldShowZoomHint(value: Boolean) = setShowZoomHint(value)

    fun shouldShowMultiSelectTip(): Boolean = preferences.getBoolean(MULTI_SELECT_TIP, true)

    fun setShouldShowMultiSelectTip(value: Boolean) = put(MULTI_SELECT_TIP, value)

    /**
     * An absent key reads as "Default"; any other saved name is returned as it was stored.
     */
    fun getStoryAnimation(): String = preferences.getString(STORY_ANIMATION, null) ?: "Default"

    fun setStoryAnimation(name: String) = preferences.edit().putString(STORY_ANIMATION, name).apply()

    /** The page effect of the downloaded media's pager. */
    fun getOfflineAnimation(): String = preferences.getString(OFFLINE_ANIMATION, null) ?: "Default"

    fun setOfflineAnimation(name: String) = preferences.edit().putString(OFFLINE_ANIMATION, name).apply()

    /**
     * Defaults to false, unlike the zoom and multi-select tips, which default to true.
     */
    fun getHighlightUnseenTorlaTroEnable(): Boolean = preferences.getBoolean(HIGHLIGHT_UNSEEN, false)

    fun setHighlightUnseenTorlaTroEnable(value: Boolean) = put(HIGHLIGHT_UNSEEN, value)

    /** Whether stories are cached for offline viewing. */
    fun getTorlaTroOfflineStatus(): Boolean = preferences.getBoolean(OFFLINE_STORIES, false)

    fun setTorlaTroOfflineStatus(value: Boolean) = put(OFFLINE_STORIES, value)

    fun isAutoCacheEnabled(): Boolean = getTorlaTroOfflineStatus()

    fun isHapticEnabled(): Boolean = preferences.getBoolean(HAPTIC, true)

    fun setHapticEnabled(value: Boolean) = put(HAPTIC, value)

    fun isVibrationEnabled(): Boolean = isHapticEnabled()

    fun isFcmCommonSubscribed(): Boolean = preferences.getBoolean(FCM_COMMON_SUBSCRIBED, false)

    fun setFcmCommonSubscribed(value: Boolean) = put(FCM_COMMON_SUBSCRIBED, value)

    /** The rating dialog is asked for from the second launch on, until rated or put off. */
    fun getShowRatingDialog(): Boolean =
        preferences.getBoolean(SHOW_RATING_DIALOG, true) && preferences.getBoolean(APP_LAUNCHED, false)

    /**
     * Traced through getShowRatingDialog: on first launch APP_LAUNCHED is false, so it returns
     * false even while this is true; after setAppLaunched(true) it returns true until this is set
     * false.
     */
    fun setShowRatingDialog(value: Boolean) = put(SHOW_RATING_DIALOG, value)

    fun setRatingDialogSeen(value: Boolean) = put(RATING_DIALOG_SEEN, value)

    fun setNotNowClicked(value: Boolean) = put(NOT_NOW_CLICKED, value)

    /**
     * Stored as a Long through its own editor, since put has only Boolean and Int forms.
     */
    fun setNotNowTime(time: Long) = preferences.edit().putLong(NOT_NOW_TIME, time).apply()

    fun setRated(value: Boolean) {
        put(RATED, value)
        // Rating turns the dialog off; setRated(false) leaves SHOW_RATING_DIALOG as it was, so it
        // does not turn the dialog back on.
        if (value) setShowRatingDialog(false)
    }

    /**
     * These key strings are what is saved on the device, so renaming one makes existing installs
     * lose that setting and fall back to the getter's default.
     */
    companion object {
        const val PREFERENCES_NAME = "app_preferences"
        private const val SESSION_FLAG = "session_flag"
        private const val APP_LAUNCHED = "app_launched"
        private const val THEME = "theme_index"
        private const val DARK_MODE = "dark_mode"
        private const val HOME_SCREEN = "home_screen_index"
        private const val NETWORK_GOING_ON = "network_going_on"
        private const val ZOOM_HINT = "show_zoom_hint"
        private const val MULTI_SELECT_TIP = "show_multi_select_tip"
        private const val STORY_ANIMATION = "story_animation"
        private const val OFFLINE_ANIMATION = "offline_animation"
        private const val HIGHLIGHT_UNSEEN = "highlight_unseen_stories"
        private const val OFFLINE_STORIES = "offline_stories"
        private const val HAPTIC = "haptic_enabled"
        private const val FCM_COMMON_SUBSCRIBED = "fcm_common_subscribed"
        private const val SHOW_RATING_DIALOG = "show_rating_dialog"
        private const val RATING_DIALOG_SEEN = "rating_dialog_seen"
        private const val NOT_NOW_CLICKED = "not_now_clicked"
        private const val NOT_NOW_TIME = "not_now_time"
        private const val RATED = "rated"
    }
}
