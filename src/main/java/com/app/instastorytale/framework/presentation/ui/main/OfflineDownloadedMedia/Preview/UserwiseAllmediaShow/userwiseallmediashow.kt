/*
 * Shows one user's downloaded media in a three-column grid and handles selecting, opening,
 * clearing and deleting items. The "path" and "innerpath" arguments supply the title and the
 * folder, and loading is requested from the view model as LoadCustomModelForAdapterAutoList events
 * whose results come back through observers built with this fragment. Selection and deletion run
 * through view-model LiveData flags (showSelectionMenu, selectAll, clearSelected, deleteSelected,
 * resetSelection) that the menu handlers set and helper observers and action classes read through
 * this fragment's public fields. onAttach must run before onViewCreated, because it sets the
 * toolbar listener and the delete-request launcher.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import app.billing.dialog.VibrateExtension
import app.fastscroller.FastScrollerManager
import app.glide.GlideManager
import app.offline.userwise.state.UserwiseAllMediaShowStateEvents.LoadCustomModelForAdapterAutoList
import app.talrezo.preview.listeners.MediaListObserver2
import app.talrezo.preview.listeners.UserwiseActivityResultHandler
import app.talrezo.preview.listeners.UserwiseDownloadCompleteObserver
import app.talrezo.preview.listeners.UserwiseDownloadStatusObserver
import app.talrezo.preview.listeners.UserwiseMediaListObserver
import app.talrezo.preview.listeners.UserwiseMediaShowBaseFragment
import app.talrezo.preview.listeners.UserwiseMenuVisibilityObserver
import app.talrezo.preview.listeners.UserwiseMultipleClickObserver
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import com.app.instastorytale.Utils.SharedFunctionsProvider
import app.framework.context.ContextDependentMethods
import com.app.instastorytale.framework.presentation.Adapters.DateFilterAutoDownloadAdapter
import com.app.instastorytale.framework.presentation.Adapters.Listener.adapterListener
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.TalreZoHostViewModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The fragment passes itself to the adapter, and the adapterListener callbacks selectedall,
 * multipleclick and onpostclicked are overridden below.
 */
class userwiseallmediashow : UserwiseMediaShowBaseFragment(R.layout.fragment_userwiseallmediashow), adapterListener {
    /**
     * Created in onViewCreated; the action classes read its selectedItems, selectedHolders and
     * differ list, so it must exist before any of them run.
     */
    lateinit var adapter: DateFilterAutoDownloadAdapter
    /**
     * onDestroy cancels both of these only after checking that deletescope is initialized;
     * deletejob is read under that same check, so it must be set whenever deletescope is.
     */
    lateinit var deletescope:CoroutineScope
    lateinit var deletejob: CompletableJob
    /**
     * Kept as a field because lifecycleScope belongs to the fragment, not its view, so a
     * collection started for one view keeps running after that view is destroyed.
     */
    private var mediaDeletedCollector: Job? = null
    /**
     * Assigned by ShowDeletingSnackbarAction and dismissed by MultipleClickDeleteAction or
     * onDestroyView.
     */
    var bar: Snackbar? = null
    /**
     * Anchor for the deleting snackbar; it is null between onDestroyView and the next
     * onViewCreated, and then no snackbar is made.
     */
    var layout: ConstraintLayout? = null
    @Inject
    lateinit var coroutineDispatcherProvider:CoroutineDispatcherProvider
    val viewModel by viewModels<UserwiseAllMediaPreviewViewModel>()
    /**
     * True from onResume until the next onPause.
     */
    var ispaused=false
    @JvmField
    var rv: RecyclerView? = null
    lateinit var innerpath:String
    lateinit var titlepath:String
    /**
     * Checked by onpostclicked in story mode: while it is true, a wait dialog replaces navigation.
     */
    @JvmField
    var stopFromOpeningDueToDelete:Boolean=false
    @JvmField
    var loadAnim:Boolean = false
    init {
        loadAnim = true
    }
    @JvmField
    var loadingpb:ProgressBar?=null
    /**
     * Registered in onAttach because registerForActivityResult must be called before the fragment
     * is created. MultipleClickDeleteAction launches the MediaStore delete request through it, and
     * UserwiseActivityResultHandler receives the result.
     */
    internal lateinit var intentSenderLaucher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Taken from the host context in onAttach. The host must implement this interface, otherwise
     * the field stays unset and the first toolbar call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var UICommunicationListener: UICommunicationListener
    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods
    @Inject
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider
    @Inject
    lateinit var vibrate: VibrateExtension

    override fun onPause() {
        super.onPause()
        if(ispaused)
        {
            ispaused=false
        }
    }

    /**
     * Reads the arguments, sets the title, builds the grid and adapter, subscribes to host
     * deletion events, requests data only when none exists yet, and attaches the observers that
     * pass results back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The "path" argument is required; if it is missing, the !! throws.
        titlepath=requireArguments().getString("path")!!
        innerpath = requireArguments().getString("innerpath").toString()
        if (!requireArguments().getBoolean("storyOfflineMode")) UICommunicationListener.setToolbarTitleText("${innerpath} Media") else UICommunicationListener.setToolbarTitleText("${innerpath} Stories")
        // The title above uses innerpath before it is extended. Afterwards innerpath is the folder
        // to load: innerpath "user1" with path "Saved" gives the title "user1 Media" ("user1
        // Stories" in story mode) and the folder "user1/Saved".
        innerpath+="/${titlepath}"
        layout = requireView().findViewById(R.id.allmediashowlayout)
        loadingpb = requireView().findViewById(R.id.progressbarupper)
        val nomediatv = requireView().findViewById<TextView>(R.id.nomedia)
        rv = requireView().findViewById(R.id.allmediapreviewrv)
        FastScrollerManager.enableFastScroller(FastScrollerManager.INSTANCE, rv!!, requireContext(), 0f, 0, false, 14)
        rv?.layoutManager = GridLayoutManager(requireContext(), 3)
        // Passed on as epochMode when onpostclicked opens the single-media preview.
        viewModel.epochmode = false
        adapter = DateFilterAutoDownloadAdapter(glideManager, resources.displayMetrics.density, this, requireContext(), resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels,true,contextDependentMethods.isTablet(),coroutineDispatcherProvider)
        rv?.adapter = adapter
        // Reload the list whenever the host signals a change
        // A recreated view replaces the earlier collector rather than adding another
        mediaDeletedCollector?.cancel()
        // Only a true emission reloads the list; false is ignored.
        mediaDeletedCollector = TalreZoHostViewModel.mediaDeletedFlow.asSharedFlow().onEach {
            if (it) {
                viewModel.setUserwiseAllMediaShowStateEvents(
                    LoadCustomModelForAdapterAutoList(
                       innerpath,requireArguments().getBoolean("storyOfflineMode")))
            }
        }.launchIn(lifecycleScope)
        // The view model outlives the view, so an existing data state is reused after view
        // recreation; only a view model with no data yet triggers a load.
        if(viewModel.userwiseallMediaShowDataState.value==null) {
            viewModel.setUserwiseAllMediaShowStateEvents(
                LoadCustomModelForAdapterAutoList(
                    innerpath,requireArguments().getBoolean("storyOfflineMode")))
        }
        // Both observers are bound to viewLifecycleOwner, so they detach in onDestroyView and are
        // added again with the next view.
        viewModel.userwiseallMediaShowDataState.observe(viewLifecycleOwner, UserwiseMediaListObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, MediaListObserver2(this))
    }

    override fun selectedall() {
        // The toolbar shows the selected count, for example "12" after twelve items are selected.
        UICommunicationListener.setToolbarTitleText(adapter.selectedItems.size.toString())
    }

    /**
     * Adds the selection-mode observers, then shows the menu and the count while items are
     * selected, or hides the menu and restores the title when none are.
     */
    override fun multipleclick() {
        vibrate.vibrate2(false)
        // hasObservers keeps the three observers from being added again within one view; because
        // they use viewLifecycleOwner, a new view has none, so they are added once more.
        if(viewModel.resetSelection.hasObservers().not())
        {
            viewModel.resetSelection.observe(viewLifecycleOwner, UserwiseDownloadCompleteObserver(this))
            viewModel.selectAll.observe(viewLifecycleOwner, UserwiseDownloadStatusObserver(this))
            viewModel.deleteSelected.observe(viewLifecycleOwner, UserwiseMultipleClickObserver(this))
        }
        if(adapter.selectedItems.size>0) {
            viewModel.showSelectionMenu.value=true
            UICommunicationListener.setToolbarTitleText(adapter.selectedItems.size.toString())
        } else {
            viewModel.showSelectionMenu.value=false
            // This title is built from titlepath, while onViewCreated builds it from innerpath.
            UICommunicationListener.setToolbarTitleText("${titlepath}'s Media")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intentSenderLaucher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            UserwiseActivityResultHandler(this)
        )
        // The ClassCastException is caught and ignored, so a host without the interface surfaces
        // only later, through the unset lateinit.
        try {
            UICommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.story_delete_menu,menu)
        val deletestoryicon = menu.findItem(R.id.storydelete)
        val clearselectedicon = menu.findItem(R.id.clearselected)
        val selectallicon = menu.findItem(R.id.selectall)
        // Menu visibility follows showSelectionMenu through UserwiseMenuVisibilityObserver, which
        // is given the three items and bound to the view lifecycle.
        viewModel.showSelectionMenu.observe(viewLifecycleOwner,
            UserwiseMenuVisibilityObserver(this,selectallicon,deletestoryicon,clearselectedicon)
        )
    }

    /**
     * Runs when the fragment itself is destroyed, not when only the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.showSelectionMenu.value=false
        if(this::deletescope.isInitialized) {
            // With Dispatchers.Unconfined the launched block runs at once on the calling thread
            // until it first suspends. It has no suspension point, so cancellation and the
            // resetSelection write finish before onDestroy returns.
            CoroutineScope(Dispatchers.Unconfined).launch {
                deletescope.cancel("User backed off screen")
                deletejob.cancel("User backed off screen")
                viewModel.resetSelection.value=false
            }
        }
    }

    /**
     * Drops the view references and detaches the adapter from the RecyclerView, so this fragment
     * instance, which can outlive its view, does not keep the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rv?.adapter = null
        rv = null
        // Also removes a deleting snackbar that is still showing.
        bar?.dismiss()
        bar = null
        layout = null
        loadingpb=null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       // Every branch returns false, which lets normal menu processing continue instead of
       // consuming the event here.
       return when (item.itemId) {
            R.id.storydelete -> {
                val dialog = MaterialDialog(requireContext())
                dialog.title(null, getString(R.string.areyousure))
                dialog.message(null, "Permanently delete from device ?")
                dialog.positiveButton(null, "Delete") {
                    vibrate.vibrate2(false)
                    // Only the positive button sets deleteSelected, which
                    // UserwiseMultipleClickObserver watches after multipleclick has registered it.
                    viewModel.deleteSelected.value = true
                }.negativeButton(
                    null,
                    getString(R.string.Cancel)) {
                    vibrate.vibrate2(false)
                }

                dialog.show()
                false
            }
            R.id.clearselected -> {
                vibrate.vibrate2(false)
                // Clears the selection, hides the menu and signals resetSelection, in that order,
                // within one call.
                viewModel.clearSelected.value = true
                viewModel.showSelectionMenu.value = false
                viewModel.resetSelection.value = true
                false
            }
            R.id.selectall -> {
                vibrate.vibrate2(false)
                // selectAll carries an Int that UserwiseDownloadStatusObserver observes.
                viewModel.selectAll.value = 1
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onpostclicked(position: Int) {
        // Items without an autodownloadModel ignore the tap.
        if(adapter.differ.currentList[position].autodownloadModel!=null) {
            if(requireArguments().getBoolean("storyOfflineMode")) {
                if(!stopFromOpeningDueToDelete) {
                    // Story mode opens the story tray with the formatted timestamp. full_name and
                    // username come from the raw "path" and "innerpath" arguments, not from the
                    // combined innerpath field.
                    val bundle = bundleOf("date" to viewModel.getDateFromEpochSeconds.formatEpochSeconds(
                        true,
                        adapter.differ.currentList[position].autodownloadModel!!.timestamp
                    ),
                        "offlineMode" to true,
                        "full_name" to requireArguments().getString("path")!!,
                        "username" to requireArguments().getString("innerpath"),
                        "name" to adapter.differ.currentList[position].autodownloadModel!!.name)
                    findNavController().navigate(R.id.action_userwiseallmediashow_to_storyTrayHost,bundle)
                } else {
                    val dialog = MaterialDialog(requireContext())
                    dialog.title(null, getString(R.string.infoo))
                    dialog.message(null, getString(R.string.waitfor))
                    dialog.positiveButton(null, getString(R.string.ok), NoOpDialogCallback)
                    dialog.show()
                }
                return
            }
            val bundle = Bundle().apply {
                // Uses the item's own stored position, not the tapped adapter index, and throws if
                // it is null.
                this.putInt("position",adapter.differ.currentList[position].position!!)
               this.putBoolean("cfg",false)
                this.putBoolean("epochMode",viewModel.epochmode)
                // The preview receives the combined folder, such as "user1/Saved".
                this.putString("path",innerpath)
            }
            findNavController().navigate(R.id.action_userwiseallmediashow_to_allSingleMediaPreviewHost,bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        ispaused=true
    }
}
