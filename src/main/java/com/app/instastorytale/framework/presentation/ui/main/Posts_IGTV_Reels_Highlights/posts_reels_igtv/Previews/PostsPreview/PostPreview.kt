/*
 * Shows the posts of the user the host has looked up in a three-column grid, and asks for the next
 * page when the grid reaches its bottom. The view model comes from TabLayoutStoreOwner, so the
 * host's select-all, clear and download requests reach this tab as LiveData events. Each event is
 * handled by an observer class that is handed this fragment. Page results arrive through
 * postsDataState and the growing list through viewState, and loadMore checks both so that only one
 * page request runs at a time. A tap records the post's index and sends the whole list to the
 * pager screen.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.PostsPreview

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.PostsAdapter
import app.autodownload.adapter.ReelsClickListener
import app.glide.GlideManager
import app.posts.preview.callback.BasePostPreviewFragment
import app.posts.preview.callback.DownloadStartObserver
import app.posts.preview.callback.PostListObserver
import app.posts.preview.callback.PostLoadStateObserver
import app.posts.preview.callback.PostSelectionObserver
import app.posts.preview.callback.SelectionClearObserver
import app.posts.preview.callback.TabLayoutStoreOwner
import app.posts.preview.state.PostPreviewStateEvents
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.listforviewpager
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel

/** The posts tab of the host: the user's posts in a grid, 12 per page, the next page on reaching the end. */
class PostPreview : BasePostPreviewFragment(R.layout.fragment_post_preview), ReelsClickListener {

    lateinit var glideManager: GlideManager

    /**
     * The view model lives in the store that TabLayoutStoreOwner provides instead of this
     * fragment's own store, so this tab works on the host's instance.
     */
    val viewmodel: InstagramPreviewsViewModel by viewModels(
        ownerProducer = { TabLayoutStoreOwner(this) },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    lateinit var postsAdapter: PostsAdapter
    lateinit var toolbarController: UICommunicationListener

    @JvmField var progressBar: ProgressBar? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var loadMoreProgress: ProgressBar? = null
    @JvmField var loadMoreText: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarController = requireActivity() as UICommunicationListener
        progressBar = view.findViewById(R.id.progressBar)
        emptyText = view.findViewById(R.id.emptyText)
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress)
        loadMoreText = view.findViewById(R.id.loadMoreText)

        postsAdapter = PostsAdapter(glideManager, this)
        val list = view.findViewById<RecyclerView>(R.id.postsRv)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = postsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) stays false while the last row is shown, so every scroll
                // at the bottom calls loadMore, and its checks stop repeated requests.
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })

        viewmodel.postsDataState.observe(viewLifecycleOwner, PostLoadStateObserver(this))
        viewmodel.viewState.observe(viewLifecycleOwner, PostListObserver(this))
        viewmodel.selectAllEvent.observe(viewLifecycleOwner, PostSelectionObserver(this))
        viewmodel.clearSelectionEvent.observe(viewLifecycleOwner, SelectionClearObserver(this))
        viewmodel.downloadSelectedEvent.observe(viewLifecycleOwner, DownloadStartObserver(this))
    }

    /** Asks for the next page once the list's end is shown, unless one is loading or none is left. */
    fun loadMore() {
        val state = viewmodel.viewState.value ?: return
        if (!state.hasMore || state.loadingMore || viewmodel.postsDataState.value?.loading == true) return
        // The flag is set before sending, so scroll events that arrive before postsDataState
        // reports loading are already turned away.
        state.loadingMore = true
        // A non-null cursor makes the view model keep the posts already loaded and add the next
        // page to them.
        viewmodel.sendPostEvent(PostPreviewStateEvents.FetchPosts(state.cursor))
    }

    fun onLoadingFinished() {
        loadMoreProgress?.visibility = View.GONE
        loadMoreText?.visibility = View.GONE
    }

    override fun multipleClick() {}

    /** A selection change: the host shows the selection menu while posts are selected. */
    override fun selectAll() {
        // Only selectionMode 1 turns the host's selection menu on; any other value turns it off.
        viewmodel.multiSelectMode.value = postsAdapter.selectionMode == 1
    }

    /** A tapped post opens the user's posts as a pager, on that post. */
    override fun userClicked(position: Int) {
        val posts = viewmodel.viewState.value?.posts ?: return
        viewmodel.currentPage = position
        // Each post becomes a page model whose link is its video URL, or its display URL when
        // there is no video URL. A picture post therefore carries its display URL twice.
        findNavController().navigate(R.id.action_tab_layout_to_userPostsViewAndDownload, bundleOf("listforviewpager" to
            listforviewpager(posts.map { viewanddownloadviewpagermodel(it.displayUrl, it.isVideo, it.videoUrl ?: it.displayUrl) })))
    }
}
