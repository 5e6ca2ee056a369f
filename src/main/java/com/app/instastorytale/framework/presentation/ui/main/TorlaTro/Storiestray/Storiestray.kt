/*
 * A fragment that shows two lists of the same followed users: a horizontal tray fed by trayFilter
 * and filtered by the text field above it, and a vertical list fed by trayAdapter. Both adapters
 * call back into this class, which navigates using the vertical list's current items. Three
 * observers get this fragment and are tied to viewLifecycleOwner: one for the view model's data
 * state, one for its view state and one for the network. Pull to refresh and the retry button both
 * send FetchStoriesTray events to the view model. The view references are set in onViewCreated and
 * cleared in onDestroyView, so every show and hide method uses safe calls and does nothing when no
 * view exists.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.autodownload.adapter.StoriesAdapter
import app.autodownload.adapter.StoryTrayAdapter
import app.billing.dialog.LiveNetworkConnection
import app.billing.dialog.VibrateExtension
import app.glide.GlideManager
import app.ui.binding.RecyclerListBinding
import app.ui.storiestray.BaseHiltTrayFragment
import app.ui.storiestray.NetworkGoneObserver
import app.ui.storiestray.StoriesTrayListObserver
import app.ui.storiestray.StoriesTrayFragmentArgs
import app.ui.storiestray.StoriesTrayObserver
import com.app.instastorytale.R
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray.state.StoriesTrayStateEvents

/**
 * The stories tray of the people the user follows: the tray of rings (filtered by the name typed
 * above it) and the list below, pull to refresh, and the empty, retry, offline and login states
 * that the observers of this screen switch.
 */
class Storiestray(
    val glideManager: GlideManager,
    val vibrateExtension: VibrateExtension,
    val liveNetworkConnection: LiveNetworkConnection
) : BaseHiltTrayFragment(R.layout.fragment_storiestray), StoryTrayAdapter.Interaction, StoriesAdapter.ClickListener {

    /**
     * Evaluated once, on first access, so the store, the creation extras and the factory below all
     * come from the same owner.
     */
    private val storeOwner: Lazy<ViewModelStoreOwner> = lazy { storiesStoreOwner { storiesFragmentOwner(this) } }

    /**
     * Built on the first read of this property, not when the fragment is constructed.
     */
    val viewModel: StoriesTrayViewModel by createViewModelLazy(
        StoriesTrayViewModel::class,
        { storiesViewModelStore(storeOwner) },
        { storiesCreationExtras(storeOwner) },
        { storiesFactory(this, storeOwner) }
    )

    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: UICommunicationListener
    /**
     * Both adapters are created in onViewCreated. trayFilter feeds the horizontal tray and owns
     * the filter; trayAdapter feeds the vertical list, whose current items set the indices used by
     * onItemSelected and onItemClicked.
     */
    lateinit var trayFilter: StoryTrayAdapter
    lateinit var trayAdapter: StoriesAdapter

    /**
     * Null whenever no view exists; the show and hide methods then do nothing.
     */
    @JvmField var listBinding: RecyclerListBinding? = null
    @JvmField var shouldAnimateLayout = true
    @JvmField var storiesContainer: ViewGroup? = null
    @JvmField var storiesRecyclerView: RecyclerView? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var networkGoneLayout: LinearLayout? = null
    @JvmField var networkStatusLayout: View? = null
    private var retryButton: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement UICommunicationListener, otherwise this cast throws
        // ClassCastException.
        callbacks = context as UICommunicationListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listBinding = RecyclerListBinding.bind(view)
        storiesContainer = view.findViewById(R.id.storiesContainer)
        storiesRecyclerView = view.findViewById(R.id.storiesRecyclerView)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        emptyText = view.findViewById(R.id.emptyText)
        networkGoneLayout = view.findViewById(R.id.networkGoneLayout)
        networkStatusLayout = view.findViewById(R.id.networkStatusLayout)
        retryButton = view.findViewById(R.id.retryButton)

        // Both adapters get this fragment as their listener, so taps arrive at onItemSelected and
        // onItemClicked.
        trayFilter = StoryTrayAdapter(this, glideManager)
        trayAdapter = StoriesAdapter(this, glideManager)
        view.findViewById<RecyclerView>(R.id.storiesTray).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = trayFilter
        }
        storiesRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        storiesRecyclerView?.adapter = trayAdapter

        // The filter works on a copy of the whole tray, which it empties on each pass.
        view.findViewById<EditText>(R.id.trayFilterInput).doAfterTextChanged { text ->
            trayFilter.templist = viewModel.storiesTrayViewState.value?.stories.orEmpty().toMutableList()
            trayFilter.filer.filter(text)
        }
        swipeRefreshLayout?.setOnRefreshListener {
            // A refresh started by the gesture also passes true as refreshedByGesture, unlike
            // loadStories.
            vibrateExtension.vibrate2(false)
            viewModel.handleStoriesTrayStateEvents(StoriesTrayStateEvents.FetchStoriesTray(true, true))
        }
        retryButton?.setOnClickListener { loadStories() }

        // Tied to the view lifecycle, these observers are removed when the view is destroyed.
        viewModel.storiesTrayDataState.observe(viewLifecycleOwner, StoriesTrayObserver(this))
        viewModel.storiesTrayViewState.observe(viewLifecycleOwner, StoriesTrayListObserver(this))
        liveNetworkConnection.observe(viewLifecycleOwner, NetworkGoneObserver(this))
    }

    /** Loads the tray again from the service. */
    fun loadStories() {
        // The button hides itself before the fetch; showRetryState shows it again.
        retryButton?.visibility = View.GONE
        viewModel.handleStoriesTrayStateEvents(StoriesTrayStateEvents.FetchStoriesTray(true, false))
    }

    fun showRetryState() {
        // A single failure state: the spinner stops, the list and the empty text are hidden, and
        // only the retry button stays.
        hideLoadingState()
        hideStories()
        emptyText?.visibility = View.GONE
        retryButton?.visibility = View.VISIBLE
    }

    fun showStories() {
        storiesContainer?.visibility = View.VISIBLE
    }

    fun hideStories() {
        storiesContainer?.visibility = View.GONE
    }

    fun hideNetworkGone() {
        networkGoneLayout?.visibility = View.GONE
    }

    fun hideLoadingState() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun hideEmptyState() {
        // The retry button is hidden along with the empty text, so neither state outlasts a
        // successful load.
        emptyText?.visibility = View.GONE
        retryButton?.visibility = View.GONE
    }

    // A user of the tray above the list opens the tray player at that user's page.
    override fun onItemSelected(position: Int, item: livedatafortray) {
        // The tray item is matched to the vertical list by userpk, not by its own position,
        // because filtering can change positions in the tray. A user who is missing from the list
        // gives -1, which is clamped to 0, so the player then opens at the first page.
        val page = trayAdapter.differ.currentList.indexOfFirst { it.userpk == item.userpk }
        findNavController().navigate(R.id.storyTrayHost, bundleOf("position" to maxOf(page, 0)))
    }

    // A user of the list opens that user's stories in the preview grid.
    override fun onItemClicked(position: Int) {
        // The position comes from the vertical list, so it indexes that list's current items.
        val item = trayAdapter.differ.currentList[position]
        findNavController().navigate(StoriesTrayFragmentArgs(item.userpk.toString(), position, false, item.hasStories,
            item.username, item.fullname, item.userprofileurl, item, null))
    }

    override fun onDestroyView() {
        // The references are cleared after super, so any later call to the show and hide methods
        // does nothing.
        super.onDestroyView()
        listBinding = null
        storiesContainer = null
        storiesRecyclerView = null
        swipeRefreshLayout = null
        emptyText = null
        networkGoneLayout = null
        networkStatusLayout = null
        retryButton = null
    }

    companion object {
        // Read by the observers of this screen in place of a class-init marker.
        const val version = 0
    }
}
