package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.AutoDownloadTilesAdapter
import app.framework.context.ContextDependentMethods
import app.glide.GlideManager
import app.talrezo.preview.listeners.AllMediaShowBaseFragment
import app.talrezo.preview.listeners.MediaListObserver
import app.talrezo.preview.listeners.StorageEmptyObserver
import com.app.instastorytale.R
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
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
import kotlinx.coroutines.launch

/**
 * The downloaded media, one tile per user's album ("storyOfflineMode": the stories saved for
 * offline viewing). A tile opens that user's media by date.
 */
class allmediashow : AllMediaShowBaseFragment(R.layout.fragment_allmediashow), AutoDownloadTilesAdapter.Interaction,
    adapterListener {
    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods
    @Inject
    lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider

    val viewModel by viewModels<AllMediaPreviewViewModel>()
    lateinit var UICommunicationListener: UICommunicationListener
    lateinit var adapter: DateFilterAutoDownloadAdapter
    lateinit var customAdapter: AutoDownloadTilesAdapter

    /** The first list shown after the view is made slides in. */
    @JvmField var animateList = true
    @JvmField var mediaListView: RecyclerView? = null
    @JvmField var tilesListView: RecyclerView? = null
    @JvmField var progressBar: ProgressBar? = null
    var emptyStateText: TextView? = null
    @JvmField var deletejob: CompletableJob? = null
    @JvmField var deletescope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            UICommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateList = true
        progressBar = view.findViewById(R.id.progressbarupper)
        emptyStateText = view.findViewById(R.id.nomedia)
        tilesListView = view.findViewById(R.id.allmediapreviewrv)
        tilesListView?.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = DateFilterAutoDownloadAdapter(glideManager, resources.displayMetrics.density, this, requireContext(),
            resources.displayMetrics.heightPixels, resources.displayMetrics.widthPixels, true,
            contextDependentMethods.isTablet(), coroutineDispatcherProvider)
        customAdapter = AutoDownloadTilesAdapter(glideManager, R.layout.autodownloadlistpreviewitem, this,
            isTablet = contextDependentMethods.isTablet(), theight = resources.displayMetrics.heightPixels,
            coroutineDispatcherProvider = coroutineDispatcherProvider)
        tilesListView?.adapter = customAdapter
        // A recreated view shows what the view model already holds.
        if (viewModel.allMediaShowDataState.value == null) {
            viewModel.setAllMediaShowStateEvents(
                if (requireArguments().getBoolean("storyOfflineMode")) AllMediShowStateEvents.GetOfflineStories
                else AllMediShowStateEvents.GetMediaUserwise
            )
        }
        viewModel.allMediaShowDataState.observe(viewLifecycleOwner, StorageEmptyObserver(this))
        viewModel.viewState.observe(viewLifecycleOwner, MediaListObserver(this))
    }

    /** Nothing is stored: the message shows and the lists empty. */
    fun handleemptysizeinstorage() {
        CoroutineScope(Dispatchers.Main).launch { handleEmptySizeInStorage1(this@allmediashow) }
    }

    /** A user's tile opens that user's media by date. */
    override fun onItemSelected(position: Int, item: AutoDownloadTile) {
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

    override fun onpostclicked(position: Int) {}

    override fun multipleclick() {}

    override fun selectedall() {}

    override fun onDestroyView() {
        super.onDestroyView()
        tilesListView?.adapter = null
        tilesListView = null
        mediaListView = null
        progressBar = null
        emptyStateText = null
    }
}
