/*
 * Starts StartupActivity with different intents and reads the intent it launched next from
 * Robolectric's shadow application. This checks how the launcher forwards a shared link and the
 * confirm-dialog flag. It also obtains MainViewModel through the launcher's default
 * ViewModelProvider and checks that its preference repository is the component's singleton. That
 * view model is then used to check how a stored home screen index maps to a destination, and the
 * toolbar state that marks the default screen.
 */
package com.app.instastorytale.start

import android.content.Intent
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import androidx.lifecycle.ViewModelProvider
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher, the DI component behind it, and the main view model's default screen and toolbar. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private fun launch(intent: Intent): Pair<StartupActivity, Intent> {
        val controller = Robolectric.buildActivity(StartupActivity::class.java, intent).setup()
        // nextStartedActivity takes the next recorded started intent off the shadow application's
        // queue, so each launch reads its own forward.
        return controller.get() to shadowOf(app).nextStartedActivity
    }

    // START-2: a shared link reaches MainActivity as IS_SHARED and the launcher closes
    @Test
    fun launcherOpensMainScreenWithTheSharedLink() {
        val (launcher, next) = launch(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/abc/"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The EXTRA_TEXT of an ACTION_SEND intent is forwarded unchanged as the IS_SHARED extra,
        // and the confirm flag is left out.
        assertEquals("https://www.instagram.com/p/abc/", next.getStringExtra("IS_SHARED"))
        assertFalse(next.hasExtra("SHOW_CONFIRM_DIALOG"))
        assertTrue(launcher.isFinishing)

        // A plain ACTION_MAIN start forwards SHOW_CONFIRM_DIALOG and adds no IS_SHARED.
        val (_, plain) = launch(Intent(Intent.ACTION_MAIN).putExtra("SHOW_CONFIRM_DIALOG", true))
        assertFalse(plain.hasExtra("IS_SHARED"))
        assertTrue(plain.getBooleanExtra("SHOW_CONFIRM_DIALOG", false))
    }

    // START-3: the activity's default factory (Hilt's runtime over the component) builds the
    // main view model with the component's singletons
    private fun mainViewModel(): Pair<StartupActivity, MainViewModel> {
        val (launcher, _) = launch(Intent(Intent.ACTION_MAIN))
        // assertSame proves the view model holds the component's repository instance, not a new
        // one.
        val viewModel = ViewModelProvider(launcher)[MainViewModel::class.java]
        assertSame((app.generatedComponent() as AppComponent).sharedPrefRepository(), viewModel.sharedPrefRepository)
        return launcher to viewModel
    }

    // START-4: the screen chosen in settings maps to its destination, selecting the posts tab
    @Test
    fun defaultScreenChosenInSettingsMapsToItsDestination() {
        val (_, viewModel) = mainViewModel()
        // Returns -1 while no home screen index has been stored.
        assertEquals(-1, viewModel.defaultHomeScreenExists())
        viewModel.sharedPrefRepository.setHomeScreenIndex(3)
        // After index 3 is stored, that result maps to R.id.posts and, as a side effect, sets the
        // static Tab_layout.selectedTab to 2.
        assertEquals(R.id.posts, viewModel.navigatetoDefaultScreen(viewModel.defaultHomeScreenExists()))
        assertEquals(2, Tab_layout.selectedTab)
        assertEquals(R.id.storiesModeSelector, viewModel.navigatetoDefaultScreen(0))
        assertEquals(R.id.choose_Offline_Story_Posts, viewModel.navigatetoDefaultScreen(4))
        // Index 5 maps to no destination and returns -1.
        assertEquals(-1, viewModel.navigatetoDefaultScreen(5))
    }

    // START-8/9: the drawer is enabled on the default screen only, which shows the menu icon
    @Test
    fun toolbarSetupEnablesTheDrawerOnTheDefaultScreen() {
        val (activity, viewModel) = mainViewModel()
        val toolbar = MaterialToolbar(activity)
        // With no index stored, home_fragment counts as the default screen.
        viewModel.toolbarSetup(toolbar, R.id.home_fragment)
        assertTrue(viewModel.defaultScreenDisplaying)
        // 0 matches no destination id, so the flag turns false.
        viewModel.toolbarSetup(toolbar, 0)
        assertFalse(viewModel.defaultScreenDisplaying)

        // Once index 0 is stored, storiesModeSelector becomes the default screen and home_fragment
        // no longer is.
        viewModel.sharedPrefRepository.setHomeScreenIndex(0)
        viewModel.toolbarSetup(toolbar, R.id.storiesModeSelector)
        assertTrue(viewModel.defaultScreenDisplaying)
        val menuIcon = toolbar.navigationIcon
        assertNotNull(menuIcon)
        viewModel.toolbarSetup(toolbar, R.id.home_fragment)
        assertFalse(viewModel.defaultScreenDisplaying)
        // Leaving the default screen replaces the menu icon with a different navigation icon.
        assertNotSame(menuIcon, toolbar.navigationIcon)
    }
}
