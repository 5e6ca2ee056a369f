/*
 * A three-column grid of one highlight reel's items. It reads the reel id and the owner's names
 * from its arguments into AllHighlightsOfIndividualViewModel, then sets the toolbar title. The
 * menu items write to the view model's multiselected, multistartdownload and multistartdelete
 * fields, and the observers attached in onViewCreated act on those. multiclear, set from the
 * adapter's selection count, drives SelectionMenuObserver. A tap on an item navigates to the media
 * menu dialog with a MediaContentMenuInfo describing it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.HighlightAdapter
import app.glide.GlideManager
import app.ui.highlights.observers.HighlightsListObserver
import app.ui.highlights.observers.HighlightsLoadObserver
import app.ui.highlights.observers.MediaMenuDialogAction
import app.ui.highlights.observers.HiltHighlightsFragment
import app.ui.highlights.observers.ResetOnSignalObserver
import app.ui.highlights.observers.SelectAllObserver
import app.ui.highlights.observers.SelectionMenuObserver
import app.ui.highlights.observers.StartDownloadObserver
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.HighlightedReels.highlightdiff
import com.app.instastorytale.business.domain.Models.MediaContentMenu.MediaContentMenuInfo
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener

/**
 * The pictures and videos of one highlight reel in a grid (R.id.highlightsIndividualList), opened
 * from a highlight cover with the reel's id and its owner.
 */
class AllhighlightsOfIndividual : HiltHighlightsFragment(R.layout.fragment_allhighlights_of_individual), HighlightAdapter.Interaction {

    /**
     * Must be set before onViewCreated, which passes it to the adapter.
     */
    lateinit var glideManager: GlideManager

    val viewModel: AllHighlightsOfIndividualViewModel by viewModels()

    lateinit var adapter: HighlightAdapter
    lateinit var mainActivity: UICommunicationListener

    @JvmField var progressBar: ProgressBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Fails with ClassCastException if the activity does not implement
        // UICommunicationListener.
        mainActivity = requireActivity() as UICommunicationListener
        val args = requireArguments()
        // highlightId is required and is stored as the view model's userid. The other strings
        // default to empty, so a missing full_name gives the title " Highlights".
        viewModel.userid = args.getString("highlightId")!!
        viewModel.username = args.getString("username").orEmpty()
        viewModel.full_name = args.getString("full_name").orEmpty()
        viewModel.storyprofileurl = args.getString("storyprofileurl").orEmpty()
        mainActivity.setToolbarTitleText(viewModel.full_name + " Highlights")

        progressBar = view.findViewById(R.id.progressBar)
        adapter = HighlightAdapter(glideManager, this, requireContext(), false, 0)
        val list = view.findViewById<RecyclerView>(R.id.highlightsRv)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter

        // Every observer is attached before initData starts the load.
        viewModel.allHighlightsDataState.observe(viewLifecycleOwner, HighlightsLoadObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, HighlightsListObserver(this))
        viewModel.multiselected.observe(viewLifecycleOwner, SelectAllObserver(this))
        viewModel.multistartdelete.observe(viewLifecycleOwner, ResetOnSignalObserver(this))
        viewModel.multistartdownload.observe(viewLifecycleOwner, StartDownloadObserver(this))
        viewModel.initData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tab_menu, menu)
        // SelectionMenuObserver receives the three selection items and follows multiclear.
        viewModel.multiclear.observe(viewLifecycleOwner, SelectionMenuObserver(this,
            menu.findItem(R.id.selectAllPosts), menu.findItem(R.id.downloadSelected), menu.findItem(R.id.clearSelected)))
    }

    /** The selection menu: select all, download the selection, clear it. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectAllPosts -> viewModel.multiselected.value = 1
            R.id.downloadSelected -> viewModel.multistartdownload.value = true
            R.id.clearSelected -> viewModel.multistartdelete.value = true
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items are consumed; any other item goes to the superclass.
        return true
    }

    override fun multipleClick() {}

    override fun selectAll() {
        // True only when exactly one item is selected; two or zero selected items give false.
        viewModel.multiclear.value = adapter.selectionCount == 1
    }

    /** A tap on an item (outside a selection) opens the media menu on it: play, download, share. */
    override fun onItemSelected(position: Int, item: highlightdiff) {
        // The item's mediaUrl serves as mediaId, and the grid position is passed along with it.
        val info = MediaContentMenuInfo(type = "highlights", mediaId = item.mediaUrl, username = viewModel.username,
            fullName = viewModel.full_name, isVideo = item.isVideo, storyProfileUrl = viewModel.storyprofileurl,
            position = position)
        findNavController().navigate(MediaMenuDialogAction(info, null))
    }
}
