/*
 * A grid screen for downloaded media with two modes chosen by its arguments. Without a
 * storyOfflineMode key it shows every file by date, with an options menu for selecting and
 * deleting. With the key it shows album tiles, and a tile navigates to that user's media.
 * onViewCreated builds both adapters, attaches only the one the mode needs, and asks
 * AllMediaPreviewViewModel for the matching load event, unless data is already held. Selection,
 * select-all, clear and delete flow through the view model's LiveData fields to observer classes,
 * which are registered the first time multipleclick runs.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.AutoDownloadTilesAdapter
import app.framework.context.ContextDependentMethods
import app.glide.GlideManager
import app.billing.dialog.VibrateExtension
import app.talrezo.preview.listeners.ActivityResultHandler
import app.talrezo.preview.listeners.AllMediaShowBaseFragment
import app.talrezo.preview.listeners.DownloadCompleteObserver
import app.talrezo.preview.listeners.DownloadStatusObserver
import app.talrezo.preview.listeners.MenuVisibilityObserver
import app.talrezo.preview.listeners.MultipleClickObserver
import app.talrezo.preview.listeners.MediaListObserver
import app.talrezo.preview.listeners.StorageEmptyObserver
import com.app.instastorytale.R
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import com.app.instastorytale.framework.presentation.Adapters.DateFilterAutoDownloadAdapter
import com.app.instastorytale.framework.presentation.Adapters.Listener.adapterListener
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.AllMediaPreviewViewModel
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state.AllMediShowStateEvents
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * The downloaded media, one tile per user's album ("storyOfflineMode": the stories saved for
 * offline viewing); a tile opens that user's media by date. Opened without a mode (from the story
 * player), all downloaded files by date, which can be selected and deleted.
 */
class allmediashow : AllMediaShowBaseFragment(R.layout.fragment_allmediashow), AutoDownloadTilesAdapter.Interaction,
    adapterListener {
    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods
    @Inject
    lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider
    @Inject
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider
    @Inject
    lateinit var vibrate: VibrateExtension

    /**
     * Scoped to the fragment rather than its view, so the loaded data survives view recreation;
     * onViewCreated relies on this to skip reloading.
     */
    val viewModel by viewModels<AllMediaPreviewViewModel>()
    /**
     * Set only in onAttach when the host implements the interface; selectedall reads it, so the
     * host must implement it.
     */
    lateinit var UICommunicationListener: UICommunicationListener
    lateinit var adapter: DateFilterAutoDownloadAdapter
    lateinit var customAdapter: AutoDownloadTilesAdapter

    /** The first list shown after the view is made slides in. */
    @JvmField var animateList = true
    /**
     * For each view exactly one of these two is set, depending on allMedia; the other stays null.
     */
    @JvmField var mediaListView: RecyclerView? = null
    @JvmField var tilesListView: RecyclerView? = null
    @JvmField var progressBar: ProgressBar? = null
    var emptyStateText: TextView? = null
    @JvmField var deletejob: CompletableJob? = null
    @JvmField var deletescope: CoroutineScope? = null
    var isDeleting = false
    var deleteSnackbar: Snackbar? = null
    var rootLayout: View? = null
    /**
     * Results of the system's intent-sender requests, such as a delete confirmation, go to
     * ActivityResultHandler.
     */
    internal lateinit var intentSenderLaucher: ActivityResultLauncher<IntentSenderRequest>

    /** Opened with a mode: album tiles; without: all files by date. */
    private val allMedia get() = arguments?.containsKey("storyOfflineMode") != true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment reaches the created state.
        intentSenderLaucher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this))
        // A host that does not implement the interface is ignored here, which leaves the lateinit
        // unset.
        try {
            UICommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a recreated view animates its first list again.
        animateList = true
        rootLayout = view
        progressBar = view.findViewById(R.id.progressbarupper)
        emptyStateText = view.findViewById(R.id.nomedia)
        val list = view.findViewById<RecyclerView>(R.id.allmediapreviewrv)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        if (allMedia) mediaListView = list else tilesListView = list
        adapter = DateFilterAutoDownloadAdapter(glideManager, resources.displayMetrics.density, this, requireContext(),
            resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels, true,
            contextDependentMethods.isTablet(), coroutineDispatcherProvider)
        customAdapter = AutoDownloadTilesAdapter(glideManager, R.layout.autodownloadlistpreviewitem, this,
            isTablet = contextDependentMethods.isTablet(), theight = resources.displayMetrics.heightPixels,
            coroutineDispatcherProvider = coroutineDispatcherProvider)
        // Null-safe calls give only the grid in use an adapter; the unused adapter is built but
        // never shown.
        tilesListView?.adapter = customAdapter
        mediaListView?.adapter = adapter
        // Only the all-media mode has the select and delete menu.
        setHasOptionsMenu(allMedia)
        // A recreated view shows what the view model already holds.
        if (viewModel.allMediaShowDataState.value == null) {
            // With no key the event is GetAllMedia. With storyOfflineMode=true it is
            // GetOfflineStories, and with false it is GetMediaUserwise.
            viewModel.setAllMediaShowStateEvents(
                if (allMedia) AllMediShowStateEvents.GetAllMedia
                else if (requireArguments().getBoolean("storyOfflineMode")) AllMediShowStateEvents.GetOfflineStories
                else AllMediShowStateEvents.GetMediaUserwise
            )
        }
        viewModel.allMediaShowDataState.observe(viewLifecycleOwner, StorageEmptyObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, MediaListObserver(this))
    }

    /** Nothing is stored: the message shows and the lists empty. */
    fun handleemptysizeinstorage() {
        // Runs on the main thread in a new scope that is not tied to the view's lifecycle.
        CoroutineScope(Dispatchers.Main).launch { handleEmptySizeInStorage1(this@allmediashow) }
    }

    /** A user's tile opens that user's media by date. */
    override fun onItemSelected(position: Int, item: AutoDownloadTile) {
        // Tiles exist only when the arguments hold storyOfflineMode, so requireArguments succeeds
        // here; the mode is passed on to the next screen.
        findNavController().navigate(
            R.id.action_allmediashow_to_userwiseallmediashow,
            bundleOf(
                "innerpath" to item.title,
                "path" to item.description,
                "storyOfflineMode" to requireArguments().getBoolean("storyOfflineMode")
            )
        )
    }

    override fun filteredList(list: List<AutoDownloadTile>) {}

    /** A file opens in the pager over all downloaded files. */
    override fun onpostclicked(position: Int) {
        // The position indexes the adapter's current list. Cells without an autodownloadModel do
        // nothing, and the item's own position, not the grid position, goes to the pager.
        val item = adapter.differ.currentList[position]
        if (item.autodownloadModel == null) return
        findNavController().navigate(
            R.id.action_allmediashow_to_allSingleMediaPreviewHost,
            bundleOf("position" to item.position, "cfg" to true, "epochMode" to viewModel.epochmode)
        )
    }

    /** Selection started or changed: the selection menu and the count in the title. */
    override fun multipleclick() {
        vibrate.vibrate2(false)
        // Checking one field stands for all three, since they are registered together; this keeps
        // repeated selections from adding duplicate observers on the same view.
        if (!viewModel.reloadPending.hasObservers()) {
            viewModel.reloadPending.observe(viewLifecycleOwner, DownloadCompleteObserver(this))
            viewModel.actionStatus.observe(viewLifecycleOwner, DownloadStatusObserver(this))
            viewModel.deleteSelected.observe(viewLifecycleOwner, MultipleClickObserver(this))
        }
        selectedall()
    }

    override fun selectedall() {
        // Three selected items give the title "3" and selectionMode true; none gives the default
        // title and false.
        val count = adapter.selectedItems.size
        viewModel.selectionMode.value = count > 0
        UICommunicationListener.setToolbarTitleText(if (count > 0) count.toString() else getString(R.string.downloaded_media_title))
    }

    /** After the system's delete request: the files are listed again. */
    fun refreshMenuState() {
        // Always reloads all media, whatever mode the screen was opened in.
        viewModel.setAllMediaShowStateEvents(AllMediShowStateEvents.GetAllMedia)
    }

    fun launchDelete(scope: CoroutineScope) = scope.launch { deleteselectedItemsFornew(this@allmediashow) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.story_delete_menu, menu)
        // The three selection items are handed to MenuVisibilityObserver, which follows
        // selectionMode.
        viewModel.selectionMode.observe(viewLifecycleOwner, MenuVisibilityObserver(this,
            menu.findItem(R.id.selectall), menu.findItem(R.id.storydelete), menu.findItem(R.id.clearselected)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        vibrate.vibrate2(false)
        when (item.itemId) {
            R.id.storydelete -> MaterialDialog(requireContext()).show {
                title(null, getString(R.string.areyousure))
                message(null, "Permanently delete from device ?")
                // Only the positive button sets deleteSelected; its observer exists only after
                // multipleclick has run once.
                positiveButton(null, "Delete") { viewModel.deleteSelected.value = true }
                negativeButton(null, getString(R.string.Cancel))
            }
            // reloadPending and actionStatus reach DownloadCompleteObserver and
            // DownloadStatusObserver, which are also registered in multipleclick.
            R.id.clearselected -> viewModel.reloadPending.value = true
            R.id.selectall -> viewModel.actionStatus.value = 1
        }
        // Returning false lets normal menu processing continue after this fragment's handling.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tilesListView?.adapter = null
        tilesListView = null
        mediaListView = null
        progressBar = null
        emptyStateText = null
        rootLayout = null
        // A delete snackbar still showing is dismissed with the view.
        deleteSnackbar?.dismiss()
    }
}
