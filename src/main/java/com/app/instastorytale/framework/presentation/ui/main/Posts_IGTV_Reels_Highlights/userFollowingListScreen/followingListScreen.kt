/*
 * Lets the user search among followed users and pick one for the posts host beneath this screen.
 * Queries run through searchUsers, which passes the box's text to FollowingListScreenViewModel.
 * The view model's dataState, its viewState and the LiveNetworkConnection stream are each handed
 * to an observer class that receives this fragment and drives its public view fields. A tapped row
 * passes its username to the host's InstagramPreviewsViewModel and pops back to the host.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.autodownload.adapter.ReelsClickListener
import app.autodownload.adapter.UserListAdapter
import app.billing.dialog.LiveNetworkConnection
import app.glide.GlideManager
import app.presentation.followinglist.FollowingListBaseFragment
import app.presentation.followinglist.FollowingListLoadingObserver
import app.presentation.followinglist.FollowingListResultObserver
import app.presentation.followinglist.FollowingListUsersObserver
import app.presentation.followinglist.FollowingSearchListener
import app.presentation.followinglist.SearchCursorClickListener
import app.ui.binding.SearchListBinding
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import javax.inject.Inject

/** Search among the users you follow, opened from the posts host. */
class followingListScreen : FollowingListBaseFragment(R.layout.following_list_screen), ReelsClickListener {

    @Inject
    lateinit var glideManager: GlideManager

    @Inject
    lateinit var liveNetworkConnection: LiveNetworkConnection

    /**
     * Scoped to this fragment, so the search state outlives a view rebuild but not the fragment
     * itself.
     */
    val viewModel: FollowingListScreenViewModel by viewModels()

    lateinit var adapter: UserListAdapter
    lateinit var uiCommunicationListener: UICommunicationListener

    /**
     * These view fields are set in onViewCreated and set back to null in onDestroyView, so
     * anything reading them between views gets null.
     */
    @JvmField
    var binding: SearchListBinding? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    var emptyTextView: TextView? = null
    @JvmField
    var emptyImageView: ImageView? = null
    @JvmField
    var noNetworkLayout: LinearLayout? = null
    // Offline with no users shown yet, and whether the last network state seen was online
    @JvmField
    var offlineWithoutData = false
    @JvmField
    var wasNetworkAvailable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchListBinding.bind(view)
        this.binding = binding
        progressBar = binding.progressBar
        swipeRefreshLayout = binding.cvShowTab
        emptyTextView = binding.emptyText
        emptyImageView = binding.emptyImage
        noNetworkLayout = binding.noNetworkLayout
        // The adapter gets this fragment as its ReelsClickListener, which routes row taps to
        // userClicked.
        adapter = UserListAdapter(this, glideManager)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.editText.setOnClickListener(SearchCursorClickListener(binding))
        binding.editText.setOnEditorActionListener(FollowingSearchListener(binding, this))
        // Pull to refresh reruns the search; it is enabled only after an error.
        binding.cvShowTab.isEnabled = false
        binding.cvShowTab.setOnRefreshListener { searchUsers() }
        // Observing with viewLifecycleOwner detaches these three observers when the view is
        // destroyed, so a rebuilt view starts with one set of observers, not two.
        viewModel.dataState.observe(viewLifecycleOwner, FollowingListResultObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, FollowingListUsersObserver(this))
        liveNetworkConnection.observe(viewLifecycleOwner, FollowingListLoadingObserver(this))
    }

    fun searchUsers() {
        // Reads the box at call time, so a pull to refresh searches for whatever text is there
        // now; binding must be set, or the !! throws.
        viewModel.searchUsers(binding!!.editText.text.toString())
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Left empty here: this screen acts only on single taps through userClicked.
     */
    override fun multipleClick() {
    }

    override fun selectAll() {
    }

    // A picked user opens in the posts host below, which loads that user's posts
    override fun userClicked(position: Int) {
        // getBackStackEntry throws when tab_layout is not on the back stack, so this screen must
        // be opened above the posts host.
        val posts = findNavController().getBackStackEntry(R.id.tab_layout)
        // A provider over that entry's store returns the view model already kept there, so
        // openUser reaches the host's instance rather than one owned by this fragment.
        ViewModelProvider(posts.viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[InstagramPreviewsViewModel::class.java]
            .openUser(adapter.adapterList.currentList[position].username)
        // Popping only after openUser means the host comes back on screen with the request already
        // sent.
        findNavController().popBackStack()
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
        progressBar = null
        swipeRefreshLayout = null
        emptyTextView = null
        emptyImageView = null
        noNetworkLayout = null
    }


    companion object {
        // Read by the observers and listeners of this screen in place of a class-init marker.
        @JvmField
        val classInitMarker = 0
    }
}
