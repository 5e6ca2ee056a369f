package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.ReelsAdapter
import app.autodownload.adapter.ReelsClickListener
import app.reels.preview.observers.AdapterSelectionObserver
import app.reels.preview.observers.DownloadStartObserver
import app.reels.preview.observers.PreviewListObserver
import app.reels.preview.observers.PreviewStateObserver
import app.reels.preview.observers.SelectionResetObserver
import app.reels.preview.state.ReelsPreviewStateEvents
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import kotlinx.coroutines.launch

/**
 * The reels tab of the host: the user's reels in a grid with their view counts, the next page on
 * reaching the end; a long press starts the selection that the host's menu downloads.
 */
class ig_reels : Fragment(R.layout.fragment_ig_reels), ReelsClickListener {

    private val host get() = requireParentFragment() as Tab_layout

    /** The host's view model, shared by its tabs. */
    @get:JvmName("getPreviewsViewModel")
    val viewModel: InstagramPreviewsViewModel get() = host.viewModel

    lateinit var reelsAdapter: ReelsAdapter
    lateinit var uiController: UICommunicationListener

    @JvmField var progressBar: ProgressBar? = null
    @JvmField var noDataText: TextView? = null
    @JvmField var loadMoreProgressBar: ProgressBar? = null
    @JvmField var loadMoreText: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiController = requireActivity() as UICommunicationListener
        progressBar = view.findViewById(R.id.progressBar)
        noDataText = view.findViewById(R.id.noDataText)
        loadMoreProgressBar = view.findViewById(R.id.loadMoreProgress)
        loadMoreText = view.findViewById(R.id.loadMoreText)

        reelsAdapter = ReelsAdapter(host.glideManager, resources.displayMetrics.density, this, false, 0)
        val list = view.findViewById<RecyclerView>(R.id.reelsRv)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = reelsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })

        viewModel.reelsPreviewState.observe(viewLifecycleOwner, PreviewStateObserver(this))
        viewModel.previewsResult.observe(viewLifecycleOwner, PreviewListObserver(this))
        viewModel.selectAllEvent.observe(viewLifecycleOwner, AdapterSelectionObserver(this))
        viewModel.selectionCancelRequested.observe(viewLifecycleOwner, SelectionResetObserver(this))
        viewModel.downloadRequested.observe(viewLifecycleOwner, DownloadStartObserver(this))
    }

    /** Asks for the next page once the grid's end is shown, unless one is loading or none is left. */
    fun loadMore() {
        val result = viewModel.previewsResult.value ?: return
        if (result.hasMore != true || result.isLoading || viewModel.reelsPreviewState.value?.loading == true) return
        result.isLoading = true
        viewModel.sendReelsEvent(ReelsPreviewStateEvents.FetchPaginateReelsList)
    }

    override fun multipleClick() {}

    /** A selection change: the host shows the selection menu while reels are selected. */
    override fun selectAll() {
        viewModel.multiSelectMode.value = reelsAdapter.multipleenabled == 1
    }

    /** A tap on a reel (outside a selection) opens the media menu on it. */
    override fun userClicked(position: Int) {
        viewLifecycleOwner.lifecycleScope.launch { showMediaContentMenu(this@ig_reels, position) }
    }
}
