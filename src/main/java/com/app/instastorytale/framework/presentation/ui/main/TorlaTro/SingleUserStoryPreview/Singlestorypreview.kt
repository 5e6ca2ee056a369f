/*
 * Shows one user's stories in a three-column grid, with selection and download of the selection.
 * onViewCreated copies the navigation arguments into SingleUserStoryPreviewViewModel, attaches the
 * adapter and observers, and starts the load last. Control runs one way: menu taps and adapter
 * callbacks write to the view model's LiveData fields, and observer classes that receive this
 * fragment react to them. The view-model store, factory and arguments come from provider classes
 * built around this fragment.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.StoryInteraction
import app.autodownload.adapter.StoryPostAdapter
import app.glide.GlideManager
import app.torlaTro.singleUserPreview.ActionSingleUserStoryPostPreviewToBottomDialogFragment
import app.torlaTro.singleUserPreview.DownloadStartObserver
import app.torlaTro.singleUserPreview.HiltFragmentBase
import app.torlaTro.singleUserPreview.MultiselectMenuObserver
import app.torlaTro.singleUserPreview.PageStateObserver
import app.torlaTro.singleUserPreview.ResetStateObserver
import app.torlaTro.singleUserPreview.RetryClickListener
import app.torlaTro.singleUserPreview.SinglestorypreviewArgs
import app.torlaTro.singleUserPreview.StoryListObserver
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener

/**
 * One user's current stories in a grid (R.id.singleUserstorypreview), opened from a search result
 * or from the stories tray: a long press selects stories, the menu downloads the selection.
 */
class Singlestorypreview : HiltFragmentBase(R.layout.fragment_singlestorypreview), StoryInteraction {

    /**
     * Not injected by an annotation here, so it must be assigned before onViewCreated, which reads
     * it to build the adapter.
     */
    lateinit var glideManager: GlideManager

    /**
     * One shared Lazy, so the store producer and the creation-extras producer resolve the same
     * owner, and only on first use.
     */
    private val storeOwner: Lazy<ViewModelStoreOwner> =
        lazy { SinglestorypreviewStoreOwnerProvider(SinglestorypreviewFragmentProvider(this))() }

    val viewModel: SingleUserStoryPreviewViewModel by createViewModelLazy(
        SingleUserStoryPreviewViewModel::class,
        SinglestorypreviewViewModelStoreProvider(storeOwner),
        SinglestorypreviewCreationExtrasProvider(storeOwner),
        SinglestorypreviewFactoryProvider(this, storeOwner)
    )

    /**
     * The arguments are built from the bundle the provider returns the first time args is read.
     */
    private val args by NavArgsLazy(SinglestorypreviewArgs::class, SinglestorypreviewNavArgsProvider(this))

    lateinit var storiesAdapter: StoryPostAdapter

    @JvmField var itemBinding: ItemBinding? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var searchMode = false

    // The download folders: the user's full name, then the username
    val subdir: String get() = args.fullname
    val subinnerdir: String get() = args.username
    val header: Activity get() = requireActivity()

    fun viewModel() = viewModel
    fun adapter() = storiesAdapter
    fun storyArgs() = args
    fun subDir() = subdir
    fun subInnerDir() = subinnerdir
    /**
     * The cast runs on every call and throws ClassCastException when the activity does not
     * implement UICommunicationListener.
     */
    fun uiListener() = requireActivity() as UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Copied into the view model before initData, the last call below, so the first load sees
        // the user's id, position and tray.
        searchMode = args.searchMode
        viewModel.storyId = args.userid.toLong()
        viewModel.searchMode = args.searchMode
        viewModel.position = args.pos
        viewModel.tray = args.searchSelectedLiveTray
        // The title is the full name, a space, then the Stories string.
        uiListener().setScreenTitle(subDir() + " " + getString(R.string.Stories))

        itemBinding = ItemBinding(view)
        progressBar = view.findViewById(R.id.progressBar)
        emptyText = view.findViewById(R.id.emptyText)
        storiesAdapter = StoryPostAdapter(glideManager, this)
        view.findViewById<RecyclerView>(R.id.storiesRv).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = storiesAdapter
        }
        itemBinding!!.retryImage.setOnClickListener(RetryClickListener(this))

        viewModel.viewState.observe(viewLifecycleOwner, PageStateObserver(this))
        viewModel.storyState.observe(viewLifecycleOwner, StoryListObserver(this))
        viewModel.downloadLive.observe(viewLifecycleOwner, DownloadStartObserver(this))
        viewModel.hideMenuLive.observe(viewLifecycleOwner, ResetStateObserver(this))
        // Called after the observers are attached, so they catch the first states; repeated calls,
        // as on a rebuilt view, start no second load.
        viewModel.initData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
        // Registered here because the three menu items exist only after inflation; the observer
        // gets them to follow selectAllLive.
        viewModel.selectAllLive.observe(viewLifecycleOwner, MultiselectMenuObserver(this,
            menu.findItem(R.id.selectAllPosts), menu.findItem(R.id.downloadSelected), menu.findItem(R.id.clearSelected)))
    }

    /** The selection menu: select all, download the selection, leave the selection. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectAllPosts -> storiesAdapter.selectAllItems()
            // These two branches only post true; DownloadStartObserver and ResetStateObserver,
            // attached in onViewCreated, act on it.
            R.id.downloadSelected -> viewModel.downloadLive.value = true
            R.id.clearSelected -> viewModel.hideMenuLive.value = true
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item handled; unknown ids fall through to super.
        return true
    }

    override fun multipleClick() {}

    /** A selection change: the menu shows while stories are selected. */
    override fun selectAll() {
        // Keeps the selected count in the view model; a selectionMode of 0 posts false to
        // selectAllLive, and any other value posts true.
        viewModel.selectionList.count = storiesAdapter.selectedItems.size
        viewModel.selectAllLive.value = storiesAdapter.selectionMode != 0
    }

    /** A tap on a story (outside a selection) opens the media menu on it: download, share. */
    override fun userClickedOnStory(position: Int) {
        val story = storiesAdapter.differ.currentList[position]
        // The story's url serves as both mediaId and downloadUrl; the username and full name come
        // from the arguments, not from the story.
        val info = MediaContentMenuInfo(type = "stories", mediaId = story.url, userId = story.userId,
            username = subinnerdir, fullName = subdir, isVideo = story.isVideo, downloadUrl = story.url,
            position = position)
        findNavController().navigate(ActionSingleUserStoryPostPreviewToBottomDialogFragment(info, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here keeps them from outliving the destroyed view; they
        // stay null until the next onViewCreated.
        itemBinding = null
        progressBar = null
        emptyText = null
    }

    /** The error text and the retry button over the grid. */
    class ItemBinding(view: View) {
        /**
         * Each lookup runs once per view, when ItemBinding is built in onViewCreated.
         */
        @JvmField val errorText: TextView = view.findViewById(R.id.errorText)
        @JvmField val retryImage: ImageView = view.findViewById(R.id.retryImage)
    }

    companion object {
        // Read by the observers of this screen in place of a class-init marker.
        @JvmField
        val TAG_VALUE = 0
    }
}
