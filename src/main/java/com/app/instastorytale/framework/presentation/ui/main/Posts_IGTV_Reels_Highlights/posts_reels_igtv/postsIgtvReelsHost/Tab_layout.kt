/*
 * Shows one user's posts, reels and highlights as three pages of a ViewPager2 tied to a TabLayout,
 * opening on the page in selectedTab. A name typed into the input and confirmed with the Go key
 * goes to the view model's openUser. Error signals arrive through two companion shared flows,
 * collected only while the view is started, and showError turns the current tab's state message
 * into an indefinite snackbar with a retry. The options menu sends select-all, download and clear
 * to the reels events when currentTab is 1 and to the posts events otherwise, and TabMenuObserver
 * updates its items from multiSelectMode.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.glide.GlideManager
import app.posts.preview.state.PostPreviewStateEvents
import app.ui.main.tablayout.actions.HiltInjectedFragment
import app.ui.main.tablayout.actions.NavGraphViewModelStoreOwner
import app.ui.main.tablayout.actions.SnackbarActionListener
import app.ui.main.tablayout.actions.TabIconColorizer
import app.ui.main.tablayout.actions.TabMenuObserver
import app.ui.main.tablayout.actions.TabSelectionListener
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.HighlightReelsPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview.PostPreview
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The host of the posts, reels and highlights tabs of one user (R.id.tab_layout, the start of the
 * R.id.posts graph). The drawer and the default screen choose the tab it opens on; the user is
 * named in the field above the tabs.
 */
class Tab_layout : HiltInjectedFragment(R.layout.fragment_tab_layout) {

    lateinit var glideManager: GlideManager

    val viewModel: InstagramPreviewsViewModel by viewModels(
        ownerProducer = { NavGraphViewModelStoreOwner(this) },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /** The error message shown over the tabs, with its retry. */
    @JvmField var snackbar: Snackbar? = null
    /**
     * Read by the menu and by the tabLayoutState collector: 1 sends actions and errors to the
     * reels side, and any other value sends them to the posts side.
     */
    @JvmField var currentTab = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        // FragmentStateAdapter builds each page only when the pager first needs it. Any position
        // from 2 up gets the highlights page.
        pager.adapter = object : FragmentStateAdapter(this) {
            // 0 posts, 1 reels, 2 highlights
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> PostPreview()
                1 -> ig_reels()
                else -> HighlightReelsPreview()
            }
        }
        val colorizer = TabIconColorizer(this)
        // attach() must run after pager.adapter is set, because TabLayoutMediator throws if the
        // pager has no adapter yet. Tabs 0 and 1 are set up by the colorizer, and tab 2 only gets
        // a text label.
        TabLayoutMediator(tabs, pager) { tab, position ->
            if (position < 2) colorizer.onConfigureTab(tab, position) else tab.setText(R.string.menu_highlights)
        }.attach()
        tabs.addOnTabSelectedListener(TabSelectionListener(this))
        // selectedTab lives in the companion, so it keeps its value across new instances of this
        // screen. ViewPager2 clamps the index to the pages it has, so a value of 5 opens page 2.
        // Passing false jumps to the page without scrolling.
        pager.setCurrentItem(selectedTab, false)

        val input = view.findViewById<EditText>(R.id.usernameInput)
        // Only the Go action is consumed. Other IME actions return false and keep their default
        // handling. A blank field is consumed but loads nothing, and "  ann " is trimmed to "ann"
        // before openUser.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO && input.text.isNotBlank()) viewModel.openUser(input.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_GO
        }
        // repeatOnLifecycle starts collecting again on each start and cancels it on stop. Values
        // emitted to these no-replay flows while no collector is active are lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorEvents.collect { showError(this@Tab_layout, it) }
            }
        }
        // The reels tab signals its load errors here; shown while that tab is the current one
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A reels error (value 1) that arrives while the posts tab (0) is current shows no
                // snackbar.
                tabLayoutState.collect { if (currentTab == it) showError(this@Tab_layout, it) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
        // The observer uses the view lifecycle, so it stops together with the view and not with
        // the fragment.
        viewModel.multiSelectMode.observe(viewLifecycleOwner, TabMenuObserver(this,
            menu.findItem(R.id.selectAllPosts), menu.findItem(R.id.downloadSelected), menu.findItem(R.id.clearSelected)))
    }

    /** The selection menu: select all, download the selection, clear it, on the posts or the reels tab; and the following list. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val reels = currentTab == 1
        when (item.itemId) {
            R.id.selectAllPosts -> viewModel.selectAllEvent.value = if (reels) 2 else 0
            // Posts and reels use separate LiveData events, so only the current tab's list reacts.
            R.id.downloadSelected -> if (reels) viewModel.downloadRequested.value = true else viewModel.downloadSelectedEvent.value = true
            R.id.clearSelected -> if (reels) viewModel.selectionCancelRequested.value = true else viewModel.clearSelectionEvent.value = true
            R.id.openFollowingList -> findNavController().navigate(R.id.action_tab_layout_to_followingListScreen)
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as handled, so it is not passed on to other menu handlers.
        return true
    }

    companion object {
        // 0 posts, 1 reels, 2 highlights
        @JvmField
        var selectedTab = 0

        @JvmField
        val tabLayoutState = MutableSharedFlow<Int>()

        @JvmField
        val errorEvents = MutableSharedFlow<Int>()

        /**
         * Shows the last error of the tab at [position] (0 posts, 1 reels) with a retry that loads
         * the same page again.
         */
        @JvmStatic
        @JvmName("W0")
        fun showError(tabLayout: Tab_layout, position: Int) {
            // Position 1 reads the reels state and every other position reads the posts state. If
            // that state has no message, the method returns and no snackbar is shown.
            val state = if (position == 1) tabLayout.viewModel.reelsPreviewState.value else tabLayout.viewModel.postsDataState.value
            val message = state?.message?.peekContent() ?: return
            val bar = Snackbar.make(tabLayout.requireView(), message, Snackbar.LENGTH_INDEFINITE)
            // The posts retry sends Go through the input again when no username is stored yet, so
            // the typed name is looked up. Otherwise it fetches posts from the current cursor,
            // which reloads the page that failed.
            val retry = TabLayoutRunAction(if (position == 1) TabLayoutReelsPageAction(tabLayout) else {
                {
                    val name = tabLayout.viewModel.username
                    if (name == null) tabLayout.requireView().findViewById<EditText>(R.id.usernameInput).onEditorAction(EditorInfo.IME_ACTION_GO)
                    else tabLayout.viewModel.sendPostEvent(PostPreviewStateEvents.FetchPosts(tabLayout.viewModel.viewState.value?.cursor))
                }
            })
            bar.setAction(R.string.retry, SnackbarActionListener(retry, bar))
            // The field holds only the most recent bar.
            tabLayout.snackbar = bar
            bar.show()
        }
    }
}
