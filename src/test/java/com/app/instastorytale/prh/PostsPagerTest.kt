/*
 * Opens a tapped post of alice_travels as a vertical pager of post pages. It checks one page: its
 * carousel previews, the play button handing the video to GeneralMediaPlayer, and the options that
 * share the link, save every item to external storage, and show the caption and its translation.
 * openPost signs in, builds the activity, taps the grid item at the given position and returns the
 * resumed Singlepostpreview. preview finds the child viewanddownloadpreview whose fragno argument
 * matches a carousel index. openPost sets controller and navHost, and tearDown destroys the
 * controller after each test.
 */
package com.app.instastorytale.prh

import com.app.instastorytale.search.openUserInPostsHost
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.afollestad.materialdialogs.list.getListAdapter
import app.common.core.media.player.PlayerCache
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Player.GeneralMediaPlayer
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.UserPostsViewAndDownload
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** PRH-10/PRH-11: a tapped post opens the user's posts as a pager of post pages; a post page's options. */
@RunWith(RobolectricTestRunner::class)
class PostsPagerTest {
    @get:Rule
    val service = ServiceStubRule()

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Kept because the pager, caption, translation and player fragments are all found among its
     * child fragments.
     */
    private lateinit var navHost: Fragment

    @After
    fun tearDown() {
        // Relies on openPost having run; controller is lateinit and would throw otherwise.
        controller.destroy()
    }

    /** From the drawer's Posts item: alice_travels' posts, the one at [position] tapped; its page. */
    private fun openPost(position: Int): Singlepostpreview {
        // signIn, declared in ReelsTest.kt, sets both the cookie and the viewer's user id.
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = openUserInPostsHost(controller.get(), R.id.posts, "alice_travels")
        navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        idleUntil { host.childFragmentManager.fragments.any { it is PostPreview && it.view != null } }
        val posts = host.childFragmentManager.fragments.first { it is PostPreview } as PostPreview
        val grid = posts.requireView().findViewById<RecyclerView>(R.id.postsRv)
        idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
        // A plain click opens the post; a long press would start selection instead.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is UserPostsViewAndDownload }
        val pager = navHost.childFragmentManager.primaryNavigationFragment as UserPostsViewAndDownload
        // The pager starts at the tapped position, so the page it shows is the tapped post, and it
        // scrolls vertically.
        assertEquals(position, pager.viewPager!!.currentItem)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.viewPager!!.orientation)
        // ViewPager2 keeps neighbouring pages as fragments too; only the shown page is resumed, so
        // single() picks it and throws if two are resumed.
        idleUntil { pager.childFragmentManager.fragments.any { it is Singlepostpreview && it.isResumed } }
        return pager.childFragmentManager.fragments.single { it is Singlepostpreview && it.isResumed } as Singlepostpreview
    }

    private fun preview(page: Singlepostpreview, index: Int): viewanddownloadpreview {
        // Each carousel item is a child fragment carrying its index in the fragno argument,
        // returned once its view exists.
        idleUntil { page.childFragmentManager.fragments.any { it is viewanddownloadpreview && it.requireArguments().getInt("fragno") == index && it.view != null } }
        return page.childFragmentManager.fragments.first { it is viewanddownloadpreview && it.requireArguments().getInt("fragno") == index } as viewanddownloadpreview
    }

    @Test
    fun tappedPostOpensThePagerWithItsItemsPreviewedAndPlayable() {
        val page = openPost(1)
        // Grid position 1 holds ALICE02, a carousel of picture, video and picture.
        assertEquals("ALICE02", page.postmodel.shortcode)
        // The carousel: its picture, its video, its second picture
        val first = preview(page, 0)
        // The loader is gone once the picture has loaded; a picture preview keeps its play button
        // gone.
        idleUntil { first.loader?.visibility == View.GONE }
        assertNotNull(first.im!!.drawable)
        assertEquals(View.GONE, first.bt!!.visibility)

        // Moving the carousel to index 1 without animation brings the video preview into being.
        page.requireView().findViewById<ViewPager2>(R.id.mediaPager).setCurrentItem(1, false)
        val video = preview(page, 1)
        idleUntil { video.bt?.visibility == View.VISIBLE }
        assertEquals(true, video.f.t)
        // The video item's link ends with its clip file name, the same link the player receives
        // below.
        assertEquals(true, video.f.mediaLink!!.endsWith("/media/clip.mp4"))
        // carousalIndex follows the carousel's current page, here 1.
        assertEquals(1, page.carousalIndex)

        // Its play button opens the general player on the video
        video.bt!!.performClick()
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is GeneralMediaPlayer }
        // The tapped link is stored in selectedMediaLink, and the shared PlayerCache player ends
        // up loaded with the same URI.
        assertEquals(video.f.mediaLink, page.viewModel.selectedMediaLink.value)
        idleUntil { PlayerCache.exoPlayer?.currentMediaItem != null }
        assertEquals(video.f.mediaLink, PlayerCache.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun postPageSharesTheLinkSavesAllItemsAndOpensCaptionAndTranslation() {
        val page = openPost(1)
        val view = page.requireView()
        view.findViewById<View>(R.id.optionsbt).performClick()
        // The options button reveals optionsLayout, which holds the share, caption and translate
        // buttons.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.optionsLayout).visibility)

        // Share: the link
        view.findViewById<View>(R.id.sharebt).performClick()
        // ShadowDialog records the latest dialog shown, here the MaterialDialog offering the share
        // methods.
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Choose Method", dialog.view.titleLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        // There are three methods; this test uses choice 0 to send the link and choice 2 to save
        // every item.
        assertEquals(3, dialog.getListAdapter()!!.itemCount)
        dialog.checkItem(0)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The share goes through a chooser, whose EXTRA_INTENT holds the post URL built from the
        // shortcode ALICE02.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.instagram.com/p/ALICE02/", sent.getStringExtra(Intent.EXTRA_TEXT))

        // Share: all the post's items are saved in the owner's folder
        view.findViewById<View>(R.id.sharebt).performClick()
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.checkItem(2)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Saved items go to IG-Stories/full name/username, with pictures and videos under separate
        // public directories.
        val folder = "IG-Stories/Alice Travels/alice_travels"
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
        // Files are written asynchronously, so the test waits for two pictures and one video.
        idleUntil { (pictures.list()?.size ?: 0) == 2 && (movies.list()?.size ?: 0) == 1 }
        // Each file name ends with its carousel index: items 0 and 2 are pictures and item 1 is
        // the video, so only the last six characters are compared.
        assertEquals(listOf("_0.jpg", "_2.jpg"), pictures.list()!!.sorted().map { it.takeLast(6) })
        assertEquals(true, movies.list()!!.single().endsWith("_1.mp4"))

        // Caption, then translation, with the post's caption
        view.findViewById<View>(R.id.optionsbt).performClick()
        view.findViewById<View>(R.id.captionbt).performClick()
        idleUntil { navHost.childFragmentManager.fragments.any { it is Showcaption && it.view != null } }
        val caption = navHost.childFragmentManager.fragments.first { it is Showcaption } as Showcaption
        assertEquals("Carousel from the trip", caption.requireView().findViewById<TextView>(R.id.captionText).text.toString())
        caption.dismiss()
        // Dismissing the caption returns navigation to the pager destination; the test waits for
        // that before the next tap.
        idleUntil { controller.get().navController.currentDestination?.id == R.id.userPostsViewAndDownload }
        view.findViewById<View>(R.id.optionsbt).performClick()
        view.findViewById<View>(R.id.translatebt).performClick()
        idleUntil { navHost.childFragmentManager.fragments.any { it is Translation } }
        // The translation fragment receives the post's caption through its caption argument.
        assertEquals("Carousel from the trip", navHost.childFragmentManager.fragments.first { it is Translation }.requireArguments().getString("caption"))
    }
}
