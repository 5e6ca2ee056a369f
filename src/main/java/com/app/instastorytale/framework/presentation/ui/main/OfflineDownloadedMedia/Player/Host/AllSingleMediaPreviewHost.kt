/*
 * Shows downloaded media in a ViewPager2, one file per page, and runs delete, share and
 * open-in-another-app on the file at the view model's selectedPosition. The arguments are read
 * each time a view is created, while mediaList is loaded through SetupCallback only when the view
 * model holds no list yet. Clicks on the three overlays and codes from a video's own buttons both
 * lead to the same three control methods, and a zoomed picture turns off swiping. Every view
 * reference is dropped in onDestroyView, so the fragment can outlive its view without holding it.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.offline.media.preview.host.HostFragmentBase
import app.offline.media.preview.host.MediaListObserver
import app.offline.media.preview.host.PageChangeCallback
import app.offline.media.preview.host.PrimaryControlClickListener
import app.offline.media.preview.host.SecondaryControlClickListener
import app.offline.media.preview.host.TertiaryControlClickListener
import app.offline.media.preview.host.VisibilityObserver
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import kotlinx.coroutines.launch

/**
 * Downloaded media one at a time: swipe between files, starting at the one opened ("position");
 * the page is kept in the arguments. The controls delete, share or open the file shown.
 */
class AllSingleMediaPreviewHost : HostFragmentBase(R.layout.fragment_all_single_media_preview_host) {
    val viewModel by viewModels<TalreZoHostViewModel>()
    lateinit var mediaAdapter: MediaPagerAdapter
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider
    lateinit var sharedPrefRepository: SharedPrefRepository

    @JvmField var viewPager: ViewPager2? = null
    @JvmField var currentPosition = 0
    @JvmField var primaryOverlay: ViewGroup? = null
    @JvmField var secondaryOverlay: ViewGroup? = null
    @JvmField var tertiaryOverlay: ViewGroup? = null
    @JvmField var primaryLabel: TextView? = null
    @JvmField var secondaryLabel: TextView? = null
    @JvmField var tertiaryLabel: TextView? = null
    @JvmField var actionsLayout: LinearLayout? = null

    /** All downloaded media ("cfg") or the album at path. */
    var isAllMedia = false
    var isFiltered = false
    var path: String? = null
    /**
     * Follows the size of the last list mediaList published; zero until the first list arrives.
     */
    var mediaCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAllMedia = requireArguments().getBoolean("cfg")
        isFiltered = requireArguments().getBoolean("epochMode")
        path = requireArguments().getString("path")
        currentPosition = requireArguments().getInt("position")
        // shownUri indexes with selectedPosition, so the controls act on the opened file even
        // before any page change.
        viewModel.selectedPosition = currentPosition

        viewPager = view.findViewById(R.id.mediapager)
        primaryOverlay = view.findViewById(R.id.primaryoverlay)
        secondaryOverlay = view.findViewById(R.id.secondaryoverlay)
        tertiaryOverlay = view.findViewById(R.id.tertiaryoverlay)
        primaryLabel = view.findViewById(R.id.primarylabel)
        secondaryLabel = view.findViewById(R.id.secondarylabel)
        tertiaryLabel = view.findViewById(R.id.tertiarylabel)
        actionsLayout = view.findViewById(R.id.actionslayout)

        mediaAdapter = MediaPagerAdapter(this)
        // The page effect picked for downloaded media in the settings
        viewPager?.setPageTransformer(sharedFunctionsProvider.getPageTransformer(sharedPrefRepository.getOfflineAnimation()))
        viewPager?.adapter = mediaAdapter
        viewPager?.registerOnPageChangeCallback(PageChangeCallback(this))
        primaryOverlay?.setOnClickListener(PrimaryControlClickListener(this))
        secondaryOverlay?.setOnClickListener(SecondaryControlClickListener(this))
        tertiaryOverlay?.setOnClickListener(TertiaryControlClickListener(this))

        // Added before MediaListObserver, and LiveData notifies observers in the order they were
        // added, so mediaCount is already current when that observer runs.
        viewModel.mediaList.observe(viewLifecycleOwner) { mediaCount = it.size }
        viewModel.mediaList.observe(viewLifecycleOwner, MediaListObserver(this))
        // g is read through the class, not this view model instance, but the observer is tied to
        // viewLifecycleOwner, so it goes away with the view.
        TalreZoHostViewModel.g.observe(viewLifecycleOwner, VisibilityObserver(this))
        // After the view is rebuilt, the view model still has its list and the observers above get
        // it again at once, so no second load starts.
        if (viewModel.mediaList.value == null) SetupCallback(this).invoke()
        viewLifecycleOwner.lifecycleScope.launch {
            // A video's own buttons stand for the three controls.
            TalreZoHostViewModel.h.collect {
                // Code 1 deletes, 2 shares, and any other value, not only 3, opens the file.
                when (it) {
                    1 -> onPrimaryControlClick()
                    2 -> onSecondaryControlClick()
                    else -> onTertiaryControlClick()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // No swiping to another file while a picture is zoomed.
            AllMediaSinglePreview.flowCollector.collect { zoomed -> viewPager?.isUserInputEnabled = !zoomed }
        }
    }

    /**
     * Null when the list is empty or selectedPosition is past its end, for example position 5 in a
     * list of 3, and then share and open do nothing.
     */
    private fun shownUri(): Uri? = mediaAdapter.m.currentList.getOrNull(viewModel.selectedPosition)?.uri?.let(Uri::parse)

    /** Deletes the file shown. */
    fun onPrimaryControlClick() {
        // Runs in the fragment's lifecycleScope rather than the view's, so destroying only the
        // view does not cancel a deletion under way.
        lifecycleScope.launch { handleDeletion() }
    }

    /** Shares the file shown. */
    fun onSecondaryControlClick() {
        val uri = shownUri() ?: return
        // The MIME type comes from the content resolver, and the read grant lets the chosen app
        // open a content uri it has no permission of its own for.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri)
            .setType(requireContext().contentResolver.getType(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    /** Opens the file shown in another app. */
    fun onTertiaryControlClick() {
        val uri = shownUri() ?: return
        // setDataAndType is needed because setData clears a type set earlier and setType clears
        // the data.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, requireContext().contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mediaAdapter stays as a field after the view is gone, so the pager is detached from it
        // and the adapter stops holding the old RecyclerView.
        viewPager?.adapter = null
        viewPager = null
        primaryOverlay = null
        secondaryOverlay = null
        tertiaryOverlay = null
        primaryLabel = null
        secondaryLabel = null
        tertiaryLabel = null
        actionsLayout = null
    }
}
