package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.autodownload.adapter.StoriesAdapter
import app.autodownload.adapter.StoryTrayAdapter
import app.glide.GlideManager
import app.torlaTro.searchIg.CursorVisibilityClickListener
import app.torlaTro.searchIg.HiltFragmentBase
import app.torlaTro.searchIg.ListStateObserver
import app.torlaTro.searchIg.LoadingVisibilityObserver
import app.torlaTro.searchIg.SearchEditorActionListener
import app.torlaTro.searchIg.SearchResultsObserver
import app.torlaTro.searchIg.SearchToPostPreviewAction
import app.ui.binding.SearchResultsBinding
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener

/**
 * Search users on the service for their stories: the recent searches first, then the users a
 * query finds, both as a tray and as a list.
 */
class SearchStoriesOnIgFragment(val glideManager: GlideManager) :
    HiltFragmentBase(R.layout.fragment_search_stories_on_ig),
    StoryTrayAdapter.Interaction,
    StoriesAdapter.ClickListener {

    @JvmField
    var binding: SearchResultsBinding? = null

    val viewModel: SearchStoriesOnIgViewModel by viewModels()

    lateinit var searchAdapter: StoriesAdapter
    lateinit var storyTrayAdapter: StoryTrayAdapter
    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchResultsBinding.bind(view)
        this.binding = binding
        storyTrayAdapter = StoryTrayAdapter(this, glideManager)
        searchAdapter = StoriesAdapter(this, glideManager)
        binding.llButtons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.llButtons.adapter = storyTrayAdapter
        binding.llStoryViewMagnifier.layoutManager = LinearLayoutManager(requireContext())
        binding.llStoryViewMagnifier.adapter = searchAdapter
        binding.searchInput.setOnClickListener(CursorVisibilityClickListener(binding))
        binding.searchbar.setOnEditorActionListener(SearchEditorActionListener(this, binding))
        // Pull to refresh reruns the last query; it is enabled only after an error.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setOnRefreshListener { fetchStoriesFromBackend(viewModel.prevtext) }
        viewModel.searchStoriesDataState.observe(viewLifecycleOwner, ListStateObserver(this))
        viewModel.searchStoriesResultList.observe(viewLifecycleOwner, SearchResultsObserver(this))
        viewModel.showRecentMessage.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
    }

    fun fetchStoriesFromBackend(query: String) {
        // Results of a query replace the recent searches.
        viewModel.recentMode = false
        viewModel.prevtext = query
        viewModel.searchusersOnIgRepository(query)
    }

    // Opening a user from the results keeps it among the recent searches and shows the user's
    // stories.
    override fun onItemSelected(position: Int, item: livedatafortray) {
        viewModel.insertRecentStories(item)
        openStories(position, item)
    }

    override fun onItemClicked(position: Int) {
        val item = searchAdapter.differ.currentList[position]
        viewModel.insertRecentStories(item)
        openStories(position, item)
    }

    private fun openStories(position: Int, item: livedatafortray) {
        findNavController().navigate(SearchToPostPreviewAction(item.userpk.toString(), position, true, item.hasStories,
            item.username, item.fullname, item.userprofileurl, item, null))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            // the host does not implement UICommunicationListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        // Read by the observers of this screen in place of a class-init marker.
        @JvmField
        val classMarker = 0
    }
}
