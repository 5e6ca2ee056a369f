/*
 * Shows the post a link names. The link arrives as a fragment argument and is reduced to a
 * shortcode, and the view model's singlePostResult answers with the post or with a failure. On
 * success, the observer unhides the post's views, fills in the username and caption, and turns the
 * post's own media and its sidecar items into page models. It places matching page fragments in
 * previewLists and posts the models to mediaList, whose observer fills the pager. On failure, an
 * error icon and label replace the media groups. Connectivity is watched both by a LiveData
 * observer and by a coroutine, and onDestroyView clears the nullable view fields.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.billing.dialog.VibrateExtension
import app.interactors.StoryLinkParser
import app.singlemedia.home.CaptionClickListener
import app.singlemedia.home.DownloadClickListener
import app.download.service.NetworkStateLiveData
import app.singlemedia.home.HiltSingleMediaFragment
import app.singlemedia.home.LiveStateObserver
import app.singlemedia.home.MediaListObserver
import app.ui.binding.TabPagerBinding
import app.singlemedia.home.TranslationClickListener
import app.singlemedia.home.ShareClickListener
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.framework.presentation.Adapters.ViewAndDownloadAdapter
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.DefaultHomeScreenViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The post that a link names: opened below the home screen's link field ("LINK") or from a link
 * shared into the app ("SHARED_LINK").
 */
class SingleMediaHome : HiltSingleMediaFragment(R.layout.fragment_single_media_home) {

    @Inject
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider

    @Inject
    lateinit var vibrateExtension: VibrateExtension

    /**
     * viewModels() with no owner scopes the view model to this fragment, so previewLists and
     * mediaList outlive a recreated view.
     */
    val viewModel: SingleMediaPostFromLinkViewModel by viewModels()

    @JvmField var progressBar: ProgressBar? = null
    @JvmField var errorImage: ImageView? = null
    @JvmField var errorText: TextView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var captionText: TextView? = null

    // The two labels of the post's download button
    @JvmField var firstToggleText: TextView? = null
    @JvmField var secondToggleText: TextView? = null

    // Set when the network went away, so that its return loads the post again
    @JvmField var wasDisconnected = false

    // Opened inside the home screen rather than from a shared link
    @JvmField var fromHome = false

    // The post's media as pages with tabs: the post's own picture or video, then its further items
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var pagerAdapter: ViewAndDownloadAdapter? = null
    @JvmField var tabMediator: TabLayoutMediator? = null
    // The page on show
    @JvmField var selectedMediaIndex = 0
    // The post screen has no pull-to-refresh, so the pages find no refresh layout to turn off
    @JvmField var binding: TabPagerBinding? = null
    // The post's views, hidden while no post is loaded: its media, caption, caption buttons, download
    @JvmField var firstMediaGroup: View? = null
    @JvmField var secondMediaGroup: View? = null
    @JvmField var thirdMediaGroup: View? = null
    @JvmField var fourthMediaGroup: View? = null

    /**
     * SHARED_LINK takes precedence when both arguments are present.
     */
    fun getMediaLink(): String =
        requireArguments().getString("SHARED_LINK") ?: requireArguments().getString("LINK").toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress)
        errorImage = view.findViewById(R.id.notFoundIcon)
        errorText = view.findViewById(R.id.loadingLabel)
        titleText = view.findViewById(R.id.tabTitle)
        captionText = view.findViewById(R.id.captionText)
        firstToggleText = view.findViewById(R.id.firstToggleText)
        secondToggleText = view.findViewById(R.id.secondToggleText)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)
        firstMediaGroup = view.findViewById(R.id.firstMediaGroup)
        secondMediaGroup = view.findViewById(R.id.secondMediaGroup)
        thirdMediaGroup = view.findViewById(R.id.thirdMediaGroup)
        fourthMediaGroup = view.findViewById(R.id.fourthMediaGroup)
        viewModel.mediaList.observe(viewLifecycleOwner, MediaListObserver(this))
        fromHome = !requireArguments().containsKey("SHARED_LINK")
        view.findViewById<View>(R.id.downloadbt).setOnClickListener(DownloadClickListener(this))
        view.findViewById<View>(R.id.captionbt).setOnClickListener(CaptionClickListener(this))
        view.findViewById<View>(R.id.translatebt).setOnClickListener(TranslationClickListener(this))
        view.findViewById<View>(R.id.sharebt).setOnClickListener(ShareClickListener(this))
        // This runs on every result, and the spinner is hidden first in both cases.
        viewModel.singlePostResult.observe(viewLifecycleOwner) { result ->
            progressBar?.visibility = View.GONE
            // Anything other than an ApiSuccess with non-null data takes the not-found path,
            // whether the call failed or succeeded with no data.
            val post = (result as? InstagramApiResult.ApiSuccess)?.data
            if (post == null) {
                errorImage?.visibility = View.VISIBLE
                errorText?.visibility = View.VISIBLE
                hideMediaGroups(this)
                return@observe
            }
            // All four groups are shown together, including any that an earlier failed result hid.
            listOf(firstMediaGroup, secondMediaGroup, thirdMediaGroup, fourthMediaGroup).forEach { it?.visibility = View.VISIBLE }
            titleText?.text = post.username
            captionText?.text = post.caption
            showMedia(post)
            // Only inside the home screen, the home view model's loadingState is set true; it is
            // reached through the class, so no reference to the home screen is needed.
            if (fromHome) DefaultHomeScreenViewModel.loadingState.value = true
        }
        // This coroutine follows the fragment's lifecycle rather than the view's, so it keeps
        // running across view recreation until the fragment is destroyed.
        lifecycleScope.launch { SubscriveLiveNetworkCoroutine(this@SingleMediaHome).invoke(this) }
        // This observer follows the view lifecycle, so unlike the coroutine above it stops with
        // the view.
        NetworkStateLiveData(requireContext()).observe(viewLifecycleOwner, LiveStateObserver(this))
    }

    /** Makes the pages of the post's media; the media list's observer puts them in the pager. */
    private fun showMedia(post: singlePostModelFromLink) {
        // The post's own media comes first, then each sidecar item, and a missing sidecar gives a
        // single page. Example: a video post with two picture items gives three models, the first
        // with videoUrl and the other two with their display URLs, since sidecar items fall back
        // to displayUrl.
        val items = listOf(viewanddownloadviewpagermodel(post.displayUrl, post.isVideo, if (post.isVideo) post.videoUrl else post.displayUrl)) +
            post.sidecar.orEmpty().map { viewanddownloadviewpagermodel(it.displayUrl, it.isVideo, it.videoUrl ?: it.displayUrl) }
        // The list is cleared first so that a reload replaces the set of pages rather than adding
        // a second set.
        viewModel.previewLists.clear()
        viewModel.previewLists.add(items.mapIndexed { i, item -> viewanddownloadpreview.newInstance(item, true, i, 0) as viewanddownloadpreview })
        // mediaList is set last because its observer puts the fragments from previewLists into the
        // pager, so page i must already match item i.
        viewModel.mediaList.value = items
    }

    override fun onDestroyView() {
        // The tabs are unlinked from the pager while both views still exist.
        tabMediator?.detach()
        super.onDestroyView()
        // The view fields are dropped once the view is gone. wasDisconnected, fromHome and
        // selectedMediaIndex keep their values for the next view.
        progressBar = null
        errorImage = null
        errorText = null
        titleText = null
        captionText = null
        firstToggleText = null
        secondToggleText = null
        viewPager = null
        tabLayout = null
        pagerAdapter = null
        tabMediator = null
        firstMediaGroup = null
        secondMediaGroup = null
        thirdMediaGroup = null
        fourthMediaGroup = null
    }

    companion object {
        /** Loads the post whose shortcode the link holds; a link that names none is refused. */
        @JvmStatic
        fun fetchMedia(home: SingleMediaHome, link: String) {
            // parseLink gives the shortcode, or the text Invalid_Link when it cannot read the
            // link; only that exact text shows the dialog.
            val shortcode = StoryLinkParser().parseLink(link)
            // Any other value goes to fetchPost as a shortcode, and its result comes back through
            // the singlePostResult observer.
            if (shortcode == "Invalid_Link") showInvalidLinkDialog(home) else home.viewModel.fetchPost(shortcode)
        }
    }
}
