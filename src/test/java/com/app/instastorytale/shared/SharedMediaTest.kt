/*
 * Drives the shared functions provider from the application's DI component against the stub
 * service. One test downloads a media item and follows its dialogs. The other shares the item and
 * inspects the chooser intent and the queued cleanup work. Before each test, WorkManager's static
 * instances are cleared and a fresh MainActivity is set up; it is destroyed afterwards. Dialog
 * state is read from Robolectric's latest dialog and flattened to its texts joined by "|", so one
 * string comparison checks a whole dialog's contents.
 */
package com.app.instastorytale.shared

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** SHARED-2 and UPD-5: one media item saved with its dialogs, or shared through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class SharedMediaTest {
    @get:Rule
    val service = ServiceStubRule()

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Fetched from the component on each access rather than stored, so it belongs to the
     * application Robolectric built for the current test.
     */
    private val provider: SharedFunctionsProvider
        get() = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).sharedFunctionsProvider()
    /**
     * The expected bytes of photo1.jpg, read from the stub server's data folder relative to the
     * working directory; saved and shared copies are compared against them byte for byte.
     */
    private val photo = Files.readAllBytes(Paths.get("stubs/server/data/media/photo1.jpg"))

    @Before
    fun start() {
        // WorkManager outlives a test's application in the test JVM: start it afresh on this one
        for (field in listOf("sDefaultInstance", "sDelegatedInstance"))
            // Nulling both static fields stops a later getInstance from returning an instance
            // bound to an earlier test's application.
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun close() = controller.destroy().let { }

    /**
     * Gives the latest dialog only while it is still showing and contains the given view id,
     * otherwise null, so a wait can target one specific dialog such as the done dialog.
     */
    private fun latestDialogWith(id: Int): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    /** The texts of the dialog on show, "" when none shows. */
    private fun dialogText(): String {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return ""
        // Walks the view tree depth first, collecting TextView texts in child order; buttons are
        // TextViews, so labels like Cancel are included.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // A loading dialog with a message and one button yields the message text, then "|Cancel".
        return texts(dialog.window!!.decorView).joinToString("|")
    }

    // SHARED-2: the loading dialog, then the file in the owner's folder and the done dialog, whose
    // Open runs the caller's next step; a missing file ends in the error dialog
    @Test
    fun downloadSavesTheItemThenShowsDoneOrError() {
        var opened = false
        // The display name and the username passed here reappear in the folder checked below,
        // display name first and username as the inner folder.
        provider.downloadMedia(service.stub.baseUrl() + "/media/photo1.jpg", false, false, "alice_travels",
            "Alice Travels", false, {}, activity, { opened = true })
        // Checked right after the call with no idling, so the loading dialog has to show
        // synchronously.
        assertEquals(activity.getString(R.string.downloading) + "|Cancel", dialogText())
        idleUntil { latestDialogWith(R.id.playdownloaded) != null }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IG-Stories/Alice Travels/alice_travels")
        val saved = folder.listFiles()!!.single()
        // The name must be IMG_, eight digits, an underscore, six digits and .jpg; for example,
        // IMG_12345678_123456.jpg matches.
        assertTrue(saved.name.matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
        assertArrayEquals(photo, saved.readBytes())
        // Clicking the done dialog's play button has to run the last lambda passed to
        // downloadMedia.
        latestDialogWith(R.id.playdownloaded)!!.findViewById<View>(R.id.playdownloaded).performClick()
        assertTrue(opened)

        // The stub serves no gone.jpg, so this download fails; the file count checked afterwards
        // shows that the failure left no extra file in the folder.
        provider.downloadMedia(service.stub.baseUrl() + "/media/gone.jpg", false, false, "alice_travels",
            "Alice Travels", false, {}, activity, {})
        idleUntil { dialogText().startsWith(activity.getString(R.string.sharing_error)) }
        assertEquals(activity.getString(R.string.sharing_error) + "|Dismiss", dialogText())
        assertEquals(1, folder.listFiles()!!.size)
    }

    // UPD-5: sharing copies the item into the app's cache and hands its FileProvider URI to the
    // chooser; the copy's removal is queued for WorkerDeleteShared
    @Test
    fun shareHandsACopyToTheChooserAndQueuesItsRemoval() {
        provider.openMediaLink(service.stub.baseUrl() + "/media/photo1.jpg", false, activity) {}
        // One idle lets the posted sharing dialog appear before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.sharing_media) + "|Cancel", dialogText())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drops intents started earlier, such as during activity setup, so the next one peeked is
        // the chooser.
        app.clearNextStartedActivities()
        idleUntil {
            // Each round advances the main looper's clock by 100 ms, so delayed posts run as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.peekNextStartedActivity() != null
        }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must combine the FileProvider authority, the cache/shared path and the same file
        // name the provider recorded in shareUri.
        assertEquals("content://com.app.instastorytale.provider/cache/shared/" + provider.shareUri!!.lastPathSegment, uri.toString())
        assertArrayEquals(photo, activity.contentResolver.openInputStream(uri)!!.readBytes())
        // By the time the chooser starts, the sharing dialog has been dismissed.
        assertEquals("", dialogText())
        // get() blocks on the future; the removal is queued under the SHARED_CLEANUP tag and has
        // not run yet, so exactly one ENQUEUED entry is expected.
        val cleanup = WorkManager.getInstance(activity).getWorkInfosByTag(SharedFunctionsProvider.SHARED_CLEANUP).get()
        assertEquals(WorkInfo.State.ENQUEUED, cleanup.single().state)
    }
}
