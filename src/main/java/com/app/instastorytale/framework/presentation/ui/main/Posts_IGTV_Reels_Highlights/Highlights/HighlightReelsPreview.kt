/*
 * Shows the highlight covers of the user the parent fragment has looked up, three to a row, and
 * opens the media list of a tapped highlight. The parent Tab_layout supplies the image loader and
 * the shared view model, and the view model fills highlightReels once the user is found.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.HighlightReelAdapter
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.HighlightedReels.HighlightReel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout

/** The highlights tab of the host: the covers of the user's highlight reels. */
class HighlightReelsPreview : Fragment(R.layout.fragment_highlight_reels), HighlightReelAdapter.ItemActionListener {

    lateinit var adapter: HighlightReelAdapter

    /**
     * This is looked up on each use, so the fragment must sit inside Tab_layout; otherwise
     * requireParentFragment or the cast throws.
     */
    private val host get() = requireParentFragment() as Tab_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HighlightReelAdapter(host.glideManager, this)
        val list = view.findViewById<RecyclerView>(R.id.highlightReelsRv)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter
        // Each list goes through the adapter's differ, which compares it with the rows already
        // shown.
        host.viewModel.highlightReels.observe(viewLifecycleOwner) { adapter.differ.submitList(it) }
    }

    override fun onItemClicked(position: Int, item: HighlightReel) {
        val model = host.viewModel
        // The name fields hold whatever the view model's last user lookup stored.
        findNavController().navigate(R.id.action_tab_layout_to_highlightsIndividualList, bundleOf(
            "highlightId" to item.id, "username" to model.username, "full_name" to model.fullName))
    }
}
