package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.autodownload.adapter.TrayFashionPagerAdapter
import app.tray.playerhost.AllMediaNavObserver
import app.tray.playerhost.HideOverlayClickListener
import app.tray.playerhost.HiltFragmentBase
import app.tray.playerhost.StoriesStateObserver
import app.tray.playerhost.StoryPageChangeCallback
import app.ui.binding.PagerCardBinding
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.Utils.SharedFunctionsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The stories player of the tray: one page per user (TrayFashionSingleUserPlayer), swiped
 * sideways, opened at the tapped user ("position"). Opened from a downloaded story ("date",
 * "offlineMode"), it pages through that user's downloaded stories by day instead. The pages that
 * have no stories yet are fetched, the nearest to the shown page first.
 */
class TrayFashionPlayerHost : HiltFragmentBase(R.layout.fragment_story_tray_host) {

    lateinit var sharedFunctionsProvider: SharedFunctionsProvider

    // The store of this screen's back stack entry, which its pages share (with the fragment's factory)
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(TrayFashionPlayerHostOwnerProducer {
        object : ViewModelStoreOwner {
            override val viewModelStore = findNavController().getBackStackEntry(R.id.storyTrayHost).viewModelStore
        }
    }::invoke)
    val viewModel: TrayFashionPlayerHostViewModel by createViewModelLazy(
        TrayFashionPlayerHostViewModel::class,
        TrayFashionPlayerHostStoreProducer(ownerLazy),
        factoryProducer = TrayFashionPlayerHostFactoryProducer(this, ownerLazy),
        extrasProducer = { defaultViewModelCreationExtras }
    )

    @JvmField var binding: PagerCardBinding? = null
    // The hint over the pages while it is up (a page change keeps it shown)
    @JvmField var overlayLayout: ViewGroup? = null
    var viewPager: ViewPager2? = null
    lateinit var pagerAdapter: TrayFashionPagerAdapter
    fun getStoriesAdapter() = pagerAdapter

    @JvmField var currentPosition = 0
    /** Downloaded stories of one user, a page per day (the arguments name the day shown). */
    val isSingleUser get() = requireArguments().getBoolean("offlineMode")
    @JvmField var restoreByDate = false
    // Only the shown user's stories are fetched first when true; false queues every user without
    @JvmField var fetchFlag = false
    // The trays the view model already holds, when the player is shown again
    var useCachedTrays = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PagerCardBinding.bind(view)
        viewPager = view.findViewById(R.id.storiesPager)
        restoreByDate = isSingleUser
        useCachedTrays = viewModel.getCachedTrays().isNotEmpty()
        viewPager?.setPageTransformer(sharedFunctionsProvider.getPageTransformer(viewModel.transformation()))

        // The hint over the pager goes on a tap; the stories wait for it only the first time
        val hint = Job()
        binding!!.container.setOnClickListener(HideOverlayClickListener(this, hint))
        viewModel.overlayState.observe(viewLifecycleOwner) { shown ->
            overlayLayout = if (shown) binding?.container else null
            if (!shown) binding?.container?.visibility = View.GONE
        }

        // The downloads button opens all downloaded media
        view.findViewById<View>(R.id.allMediaButton).setOnClickListener { viewModel.openAllMedia.value = true }
        viewModel.openAllMedia.observe(viewLifecycleOwner, AllMediaNavObserver(this))

        viewModel.dataState.observe(viewLifecycleOwner, StoriesStateObserver(this))
        viewModel.noStoriesFound.observe(viewLifecycleOwner) { if (it) finishStories() }

        val callback = StoryPageChangeCallback(this)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            trayFashionPlayerHostSetup(Ref.ObjectRef<List<livedatafortray>>(), callback)
        }
    }

    /** Leaves the player, back to the screen that opened it. */
    fun finishStories() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.adapter = null
        binding = null
        overlayLayout = null
        viewPager = null
    }

    companion object {
        /** The page last settled on, where the tray scrolls back to; -1 before any. */
        @JvmField var savedPosition = -1

        @JvmStatic
        fun beforePagerSetup(host: TrayFashionPlayerHost) {
            host.viewModel.players.keys.maxOrNull()?.let { last -> host.viewPager?.offscreenPageLimit = minOf(2, last + 1) }
        }

        @JvmStatic
        fun afterPagerSetup(host: TrayFashionPlayerHost) {
            savedPosition = host.currentPosition
        }

        /** The trays are paged: their stories are fetched, the shown page's first. */
        @JvmStatic
        fun onTraysReady(host: TrayFashionPlayerHost) {
            host.viewModel.currentPagePosition = host.currentPosition
        }

        @JvmStatic
        fun prepareCurrentPage(host: TrayFashionPlayerHost) {
            host.viewModel.currentPagePosition = host.currentPosition
            host.pagerAdapter.fragments.forEach { (position, player) ->
                if (position != host.currentPosition) player.onHidden()
            }
        }

        @JvmStatic
        fun showCurrentPage(host: TrayFashionPlayerHost) {
            host.pagerAdapter.fragments[host.currentPosition]?.onShown()
        }

        /** The shown page's stories come first among those still to fetch. */
        @JvmStatic
        fun finishPageChange(host: TrayFashionPlayerHost) {
            host.viewModel.fetchNearest()
        }
    }
}
