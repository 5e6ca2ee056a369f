/*
 * Tests the story file cache kept by TorlaTroCacheStorageServiceImpl, whose file names embed a
 * creation time in seconds between ## marks. One test writes an old file and a fresh file, runs
 * the expiry sweep and checks which remain. The other fills the cache directory with three large
 * files of different ages. It then inserts a story through the app's own cache manager, with the
 * offline status switched on, and checks that only the oldest file was removed.
 */
package com.app.instastorytale.core

import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.RandomAccessFile

/** Cached story files expire after 24 hours, and past 300 MB the oldest go first as a story comes in. */
@RunWith(RobolectricTestRunner::class)
class StoryFileCacheTest {
    private val service = TorlaTroCacheStorageServiceImpl(RuntimeEnvironment.getApplication())
    /**
     * Seconds since the epoch, the unit of the time embedded in each file name.
     */
    private val now = System.currentTimeMillis() / 1000

    @Test
    fun expiredStoriesAreDeletedAndFreshOnesServed() = runBlocking {
        // 90000 seconds is 25 hours, past the 24-hour limit; the fresh file is one minute old.
        val old = "1##${now - 90_000}##.jpg"
        val fresh = "2##${now - 60}##.jpg"
        service.createStoryCacheFile(old, "old".byteInputStream())
        service.createStoryCacheFile(fresh, "fresh".byteInputStream())
        service.deleteExpiredStories()
        assertNull(service.getStoryCacheFile(old))
        assertEquals("fresh", java.io.File(service.getStoryCacheFile(fresh)!!.path).readText())
    }

    @Test
    fun oldestStoriesAreEvictedPastTheSizeCap() = runBlocking {
        val dir = service.createMainCacheDirectory()
        for ((name, age) in listOf("a" to 300L, "b" to 200L, "c" to 100L)) {
            // setLength makes each file 120,000,000 bytes without writing data. The three total
            // 360,000,000, above 300 MB; dropping the oldest, a, leaves 240,000,000, below it, so
            // b and c stay.
            RandomAccessFile(java.io.File(dir, "$name##${now - age}##.mp4"), "rw").use { it.setLength(120_000_000) }
        }
        // A story put into the cache, as the tray player puts each one with the live-stories switch on
        val component = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
        component.sharedPrefRepository().setTorlaTroOfflineStatus(true)
        // A name under .invalid never resolves, so the download cannot succeed; the assertions
        // only check which existing files remain.
        component.torlaTroCacheManager().insertStoryInCache("d##$now##.jpg", "https://cdn.invalid/d.jpg")
        assertNull(service.getStoryCacheFile("a##${now - 300}##.mp4"))
        assertNotNull(service.getStoryCacheFile("b##${now - 200}##.mp4"))
        assertNotNull(service.getStoryCacheFile("c##${now - 100}##.mp4"))
    }
}
