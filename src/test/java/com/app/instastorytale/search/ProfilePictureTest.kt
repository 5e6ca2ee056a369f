/*
 * Drives MainActivity under Robolectric from the drawer's profile-picture search to the
 * FetchAndViewProfilePic screen for carol_art, against the service that ServiceStubRule starts for
 * each test. The tests then check the HD link stored in Room, the file saved by a tap, and the
 * renewal of a seeded link whose expiry has passed. openProfilePicture is the shared path, and it
 * is what assigns controller, which close() later destroys. The DAO is reached through the
 * application's generated component, so the tests seed and read the same database the screens use.
 */
package com.app.instastorytale.search

import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.stub.IgProfileUrl
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** PROFILE-2/3: a found user's HD profile picture, shown and saved; a stored link that expired is renewed. */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest {
    /**
     * Before each test this rule starts the service, points the app at it through a system
     * property and blanks the start screen. After each test it clears the session cookie and user
     * id and stops the service.
     */
    @get:Rule
    val service = ServiceStubRule()
    /**
     * This is assigned only inside openProfilePicture, and close() reads it, so each test has to
     * reach that setup.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is a getter, so every access resolves the DAO from the application of the test that is
     * running at that moment.
     */
    private val dao get() = ((RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent).database().storyDao()

    @After
    fun close() = controller.destroy().let { }

    /** Drawer → Profile picture, searches "art" and taps the one user found. */
    private fun openProfilePicture(): FetchAndViewProfilePic {
        // The cookie is set before the activity is built so the search request carries a session;
        // without one the search is refused and the login prompt appears instead.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(R.id.searchUserForProfileOnIg, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Fragment transactions only run when the paused main looper is idled, so the search
        // screen has no view until this wait lets navigation finish.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val search = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Go on the keyboard starts the search; "art" yields only carol_art (see
        // SearchUserForProfileTest), so row 0 is always her.
        search.findViewById<EditText>(R.id.searchbar).apply { setText("art") }.onEditorAction(EditorInfo.IME_ACTION_GO)
        val list = search.findViewById<RecyclerView>(R.id.rv)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is FetchAndViewProfilePic }
        val screen = host.childFragmentManager.primaryNavigationFragment as FetchAndViewProfilePic
        // The card becoming visible marks the end of loading, so callers get a screen whose
        // picture is already in place.
        idleUntil { screen.view?.findViewById<View>(R.id.dcard)?.visibility == View.VISIBLE }
        return screen
    }

    // PROFILE-2: the picture shows in its card; a tap saves it in the user's folder and opens the downloads
    @Test
    fun profilePictureShowsAndIsSavedOnTap() {
        val screen = openProfilePicture()
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.progressbar).visibility)
        val stored = runBlocking { dao.getIgProfileUrlByUsername("carol_art") }!!
        // Only the prefix is compared because the oe query value varies; the URL is passed as the
        // message so a failure shows what was stored.
        assertTrue(stored.hdurl, stored.hdurl.startsWith(service.stub.baseUrl() + "/media/avatar3.png?oe="))

        screen.requireView().findViewById<View>(R.id.dcard).performClick()
        val host = screen.parentFragment!!
        // The tap navigates on to the downloads destination, recognised here by its fragment
        // class's simple name.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "allmediashow" }
        // The expected path nests the full name, then the username, under Pictures/IG-Stories.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IG-Stories/Carol Art/carol_art")
        // single() also asserts that exactly one file was written, and its bytes must equal the
        // served image file.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/media/avatar3.png")), folder.listFiles()!!.single().readBytes())
    }

    // PROFILE-3: a stored link that now answers 403 is not shown: a new one is fetched and stored
    @Test
    fun expiredStoredLinkIsRenewed() {
        // oe carries the expiry as hexadecimal epoch seconds, set one minute in the past. For
        // example, a clock reading of 1700000060 s gives 1700000000, which is "6553f100".
        val expired = service.stub.baseUrl() + "/media/avatar3.png?oe=" + java.lang.Long.toHexString(System.currentTimeMillis() / 1000 - 60)
        // The link is seeded before the activity starts, so the screen finds it stored and tries
        // it first, before asking the service.
        runBlocking { dao.insertigProfileUrl(IgProfileUrl("carol_art", expired, expired)) }
        openProfilePicture()
        // Entries in the request log end with the response status, so this proves the seeded link
        // was tried and answered 403.
        assertTrue(service.stub.requests().any { it.contains("/media/avatar3.png?oe=") && it.endsWith("403") })
        // The refusal made the screen fetch the user's profile info to get a fresh link.
        assertTrue(service.stub.requests().any { it.contains("/api/v1/users/web_profile_info") })
        val renewed = runBlocking { dao.getIgProfileUrlByUsername("carol_art") }!!.hdurl
        // The renewed link must differ from the expired one yet still point at the same image.
        assertTrue(renewed, renewed != expired && renewed.startsWith(service.stub.baseUrl() + "/media/avatar3.png?oe="))
    }
}
