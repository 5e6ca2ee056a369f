/*
 * Drives the app under Robolectric. StartupActivity is launched, the intent it starts is used to
 * build MainActivity, and the home fragment or the post screen is taken from the navigation host.
 * Each test gets a local ServiceStub whose base URL is put in the ServiceUrl system property; the
 * app's requests follow that property, as the failing-post tests show by changing it. Work off the
 * main thread is awaited with idleUntil. Download tests build LargeMediaDownloadService from the
 * intent the UI started, then inspect the public Pictures and Movies folders.
 */
package com.app.instastorytale.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mediastore.MediaStoreStandIn
import servicestub.ServiceStub
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen: the start destination with its link field and buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Set fresh before each test and stopped after it.
     */
    private lateinit var stub: ServiceStub

    @Before
    fun startService() {
        stub = ServiceStub.start(0)
        System.setProperty(ServiceUrl.PROPERTY, stub.baseUrl())
        // serviceState lives on the service class, not on an instance, so it carries across tests.
        // Resetting it to 0, the value tests wait for when a run ends, keeps an earlier run from
        // leaking in.
        LargeMediaDownloadService.serviceState = 0
    }

    @After
    fun stopService() {
        // The property is cleared so a later test cannot reach this stub once it is stopped.
        System.clearProperty(ServiceUrl.PROPERTY)
        stub.stop()
    }

    /**
     * Polls for up to 10 seconds; each round drains the main looper, then sleeps 10 ms so
     * background threads can progress. The final assertTrue fails the test if the deadline passed
     * without the condition.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Copies the link, presses Paste and waits for the post below the field. */
    private fun pasteLink(home: Home_fragment, link: String): SingleMediaHome {
        val clipboard = home.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Paste reads the system clipboard, so the link is placed there first.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        home.requireView().findViewById<View>(R.id.pastelinkcview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The post is added as a child fragment tagged "tag"; the cast fails if Paste added
        // nothing.
        val post = home.childFragmentManager.findFragmentByTag("tag") as SingleMediaHome
        // A non-empty title marks the post as loaded from the stub.
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        return post
    }

    /** The launcher opens MainActivity, whose navigation host shows the home screen. */
    fun startHome(): Home_fragment {
        Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // StartupActivity does not show the home itself; it starts another activity. Robolectric
        // only records that start, so the recorded intent is read back and MainActivity is built
        // from it.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Draining the looper lets the navigation host attach its start destination before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The primary navigation fragment is the current destination; the cast fails if it is not
        // the home screen.
        return host.childFragmentManager.primaryNavigationFragment as Home_fragment
    }

    // START-5: the start destination shows the link field and its buttons
    @Test
    fun homeScreenShowsAsStartDestination() {
        val home = startHome()
        val view = home.requireView()
        assertNotNull(home.linkInput)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pastelinkcview).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.linkcview).visibility)
        assertTrue(view.isShown)
    }

    // HOME-1: a pasted link opens its post below the field; the frames beside the field hide
    @Test
    fun pastedLinkShowsThePostBelowTheField() {
        val home = startHome()
        val post = pasteLink(home, "https://www.instagram.com/p/ALICE03/")
        assertEquals("alice_travels", post.titleText!!.text.toString())
        assertEquals("Sunset video", post.captionText!!.text.toString())
        // Once a post shows, the frame beside the field is hidden.
        assertEquals(View.GONE, home.firstFrame!!.visibility)
        // The field keeps the pasted link as typed.
        assertEquals("https://www.instagram.com/p/ALICE03/", home.linkInput!!.text.toString())
    }

    // HOME-1: a link pasted without the slash after the post's code opens that post too
    @Test
    fun linkWithoutTrailingSlashShowsItsPost() {
        // Without the trailing slash the same post code is still found, and the same caption
        // appears.
        val post = pasteLink(startHome(), "https://www.instagram.com/p/ALICE03")
        assertEquals("Sunset video", post.captionText!!.text.toString())
    }

    // HOME-2 / SHARED-1: Download hands the post (the carousel's own picture and its further items)
    // to the download service, which saves each file in the owner's folder and ends its run
    @Test
    fun downloadSavesEveryItemOfThePastedPost() {
        val home = startHome()
        pasteLink(home, "https://www.instagram.com/p/ALICE02/")
        // Here linkcview acts as Download. Robolectric does not run a started service by itself,
        // so the recorded intent is read and the service is built from it below.
        home.requireView().findViewById<View>(R.id.linkcview).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("START_MULTIPLE_SERVICE", intent.action)
        // Flags 0 and start id 1 deliver the intent as the first start of this service.
        Robolectric.buildService(LargeMediaDownloadService::class.java, intent).create().startCommand(0, 1)
        val folder = "IG-Stories/Alice Travels/alice_travels"
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
        // Three files are expected, the carousel's own picture plus its two further items.
        // serviceState back at 0 marks the run as ended.
        idleUntil { LargeMediaDownloadService.serviceState == 0 && (pictures.list()?.size ?: 0) + (movies.list()?.size ?: 0) == 3 }
        assertEquals(listOf("IMG_2001002.jpg", "IMG_20010023.jpg"), pictures.list()!!.sorted())
        assertEquals(listOf("VID_20010022.mp4"), movies.list()!!.toList())

        // OFF-2: the downloaded post shows in Downloads, as the device's media store lists it
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = home.requireActivity() as MainActivity
        // Downloads is opened through the drawer's menu item, as a user would.
        activity.navigationView!!.menu.performIdentifierAction(R.id.choose_Offline_Story_Posts, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // postcard selects the posts list, where exactly one album, titled with the owner's full
        // name, is expected.
        activity.findViewById<View>(R.id.postcard).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.allmediapreviewrv)?.childCount == 1 }
        val album = activity.findViewById<RecyclerView>(R.id.allmediapreviewrv).getChildAt(0)
        assertEquals("Alice Travels", album.findViewById<TextView>(R.id.tilestitle).text.toString())
    }

    /** A link shared into the app: the launcher hands it to MainActivity, which opens its post. */
    private fun openShared(link: String): SingleMediaHome {
        // ACTION_SEND with EXTRA_TEXT is how Android hands shared text to an app.
        Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link)).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // For a shared link, the current destination is the post screen, not the home.
        return host.childFragmentManager.primaryNavigationFragment as SingleMediaHome
    }

    // HOME-3: a shared link opens its post on its own screen; one that names no post is refused
    @Test
    fun sharedLinkOpensItsPost() {
        val post = openShared("https://www.instagram.com/p/ALICE01/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        assertEquals("Alice post 1 #travel", post.captionText!!.text.toString())

        // A stories link names no post, so the app shows a dialog titled Invalid link instead of a
        // post; the latest dialog is read.
        openShared("https://www.instagram.com/stories/alice_travels/")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("Invalid link", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
    }

    // HOME-6: the post's Share lists its methods: the link goes to the app the user picks, "Share
    // all Media" saves the post and each of its items into the owner's folder
    @Test
    fun shareSendsTheLinkOrSavesAllMediaIntoTheOwnersFolder() {
        val post = openShared("https://www.instagram.com/p/ALICE02/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        // Each call presses Share again, checks one list item by index and confirms with the
        // positive button.
        fun choose(index: Int) {
            post.requireView().findViewById<View>(R.id.sharebt).performClick()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.checkItem(index)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Item 0 sends the link: the app starts a chooser whose EXTRA_INTENT holds the send intent
        // with the link as text.
        choose(0)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.instagram.com/p/ALICE02/", send.getStringExtra(Intent.EXTRA_TEXT))
        // Item 2 saves all media, two pictures and one video, into the owner's folder.
        choose(2)
        val folder = "IG-Stories/Alice Travels/alice_travels"
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
        idleUntil { (pictures.list()?.size ?: 0) == 2 && (movies.list()?.size ?: 0) == 1 }
    }

    // HOME-5: the post screen's Download starts the service; pressed again while it runs, the post
    // waits for the running queue and is added to it (UPDATE), and the run saves the video
    @Test
    fun postScreenDownloadStartsOrJoinsTheRunningService() {
        val post = openShared("https://www.instagram.com/p/ALICE03/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        post.requireView().findViewById<View>(R.id.downloadbt).performClick()
        val start = app.nextStartedService
        assertEquals("START_MULTIPLE_SERVICE", start.action)
        val service = Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1)
        // State 1 means a run is in progress.
        assertEquals(1, LargeMediaDownloadService.serviceState)

        post.requireView().findViewById<View>(R.id.downloadbt).performClick()
        // The UPDATE intent can arrive after background work, so the test waits until a started
        // service is recorded.
        idleUntil { app.peekNextStartedService() != null }
        val update = app.nextStartedService
        assertEquals("UPDATE_MULTIPLE_SERVICE", update.action)
        // The subdir extra carries the owner's full name, the folder the run saves into.
        assertEquals("Alice Travels", update.getStringExtra("subdir"))
        // The update goes to the same service instance with the next start id, 2, so it joins the
        // running queue.
        service.withIntent(update).startCommand(0, 2)

        idleUntil { LargeMediaDownloadService.serviceState == 0 }
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "IG-Stories/Alice Travels/alice_travels")
        // The running queue ends with the post's single video saved.
        assertEquals(listOf("VID_2001003.mp4"), movies.list()!!.toList())
    }

    // HOME-7: the post's Caption opens the caption sheet; its button copies the caption
    @Test
    fun captionSheetShowsAndCopiesTheCaption() {
        val post = openShared("https://www.instagram.com/p/ALICE03/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        post.requireView().findViewById<View>(R.id.captionbt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The caption sheet is added to the post's parent fragment manager; single() fails if none
        // or more than one is there.
        val sheet = post.parentFragmentManager.fragments.filterIsInstance<Showcaption>().single()
        val view = sheet.requireView()
        assertEquals("Sunset video", view.findViewById<TextView>(R.id.captionText).text.toString())
        view.findViewById<View>(R.id.copybt).performClick()
        // After copying, the sheet shows its notice text.
        assertEquals(View.VISIBLE, sheet.noticeText!!.visibility)
        val clipboard = post.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Sunset video", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    // SHARED-1: the notification's Cancel drops the queue, ends the run and leaves a summary
    @Test
    fun cancelFromTheNotificationEndsTheRun() {
        val post = openShared("https://www.instagram.com/p/ALICE02/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        post.requireView().findViewById<View>(R.id.downloadbt).performClick()
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Offline, the run holds its first download, so none is done when Cancel comes
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        val service = Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1)
        // A pending job is how the service holds its first download while no network is active.
        idleUntil { service.get().pendingJob != null }
        val notifications = shadowOf(service.get().notificationManager)
        // Notification 2030 is the run's; its first action is Cancel. The intent saved in that
        // PendingIntent is fed back to the service as the next start.
        val cancel = shadowOf(notifications.getNotification(2030).actions[0].actionIntent).savedIntent
        service.withIntent(cancel).startCommand(0, 2)
        assertEquals(0, LargeMediaDownloadService.serviceState)
        assertTrue(service.get().downloadQueue.isEmpty())
        val summary = notifications.getNotification(2030)
        assertEquals("Download Cancelled", shadowOf(summary).contentTitle.toString())
        // "0 of 3": the post has three items, and none finished before Cancel.
        assertEquals("0 of 3 Downloaded", shadowOf(summary).contentText.toString())
    }

    // SHARED-1: a run started offline holds its download until the network returns
    @Test
    fun downloadWaitsForTheNetwork() {
        val post = openShared("https://www.instagram.com/p/ALICE03/")
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        post.requireView().findViewById<View>(R.id.downloadbt).performClick()
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // The online network info is kept so it can be restored later.
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val service = Robolectric.buildService(LargeMediaDownloadService::class.java, start).create().startCommand(0, 1).get()
        idleUntil { service.pendingJob != null }
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "IG-Stories/Alice Travels/alice_travels")
        assertEquals(0, movies.list()?.size ?: 0)

        shadowOf(manager).setActiveNetworkInfo(online)
        // Restoring the info alone notifies no one, so each registered callback is told the
        // network is available, which resumes the held run.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        idleUntil { LargeMediaDownloadService.serviceState == 0 }
        assertEquals(1, movies.list()!!.size)
    }

    // HOME-3: a post that could not be loaded says so and offers none of its buttons
    @Test
    fun failedPostHidesItsMediaAndButtons() {
        // Nothing answers at this address, so the post's load fails.
        System.setProperty(ServiceUrl.PROPERTY, "http://127.0.0.1:1")
        val post = openShared("https://www.instagram.com/p/ALICE04/")
        idleUntil { post.errorText?.visibility == View.VISIBLE }
        val view = post.requireView()
        assertEquals("Post not found", post.errorText!!.text.toString())
        assertEquals(false, view.findViewById<View>(R.id.captionbt).isShown)
        assertEquals(false, view.findViewById<View>(R.id.translatebt).isShown)
        assertEquals(false, view.findViewById<View>(R.id.downloadbt).isShown)
    }

    // HOME-3: a post that could not be loaded is loaded again when the network comes back
    @Test
    fun postLoadsAgainWhenTheNetworkReturns() {
        System.setProperty(ServiceUrl.PROPERTY, "http://127.0.0.1:1")
        val post = openShared("https://www.instagram.com/p/ALICE04/")
        idleUntil { post.errorText?.visibility == View.VISIBLE }
        // Restoring the stub URL alone does not reload the post. Sending onLost, then onAvailable,
        // to every registered callback makes the screen see the network return.
        System.setProperty(ServiceUrl.PROPERTY, stub.baseUrl())
        val connectivity = shadowOf(post.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
        val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        idleUntil { post.titleText?.text?.isNotEmpty() == true }
        // A successful reload hides the error and shows the buttons again.
        assertEquals(View.GONE, post.errorText!!.visibility)
        assertEquals("Alice post 4 #travel", post.captionText!!.text.toString())
        assertTrue(post.requireView().findViewById<View>(R.id.captionbt).isShown)
    }
}
