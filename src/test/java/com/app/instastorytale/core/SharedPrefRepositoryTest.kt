/*
 * Checks that values written through one SharedPrefRepository are read back by a second instance
 * built on the same application context. This shows each setter stores its value rather than
 * holding it in the instance.
 */
package com.app.instastorytale.core

import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings survive into a new repository, and a value read under two names is one value. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefRepositoryTest {
    @Test
    fun keepsSettingsAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        val first = SharedPrefRepository(context)
        // Before anything is set, the dark-mode setting reads as null rather than false.
        assertNull(first.getDarkMode())
        first.setThemeIndex(1)
        first.setDarkMode(true)
        first.setHomeScreenIndex(3)
        first.setTorlaTroOfflineStatus(true)
        first.setHapticEnabled(false)
        first.setShouldShowZoomHint(false)

        // A new instance holds nothing from the first, so these reads come from stored
        // preferences. Each getter below pairs with the setter in the same position above.
        val second = SharedPrefRepository(context)
        assertEquals(1, second.getThemeMode())
        assertEquals(true, second.getDarkMode())
        assertEquals(3, second.getSavedTabIndex())
        assertEquals(true, second.isAutoCacheEnabled())
        assertEquals(false, second.isVibrationEnabled())
        assertEquals(false, second.shouldShowZoomHint())
    }
}
