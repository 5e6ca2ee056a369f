/*
 * Reads a serialized post and a list position from the arguments, builds one preview page per
 * media item, and shows the pages in a ViewPager2 with dot tabs. The pages are stored in the view
 * model's fragmentLists under that position and built only while the list is empty, so they are
 * reused when the view is recreated. A page callback keeps carousalIndex on the item being shown.
 * The options panel follows the view model's optionsVisible: the options button toggles it and
 * onPause hides it. The button listeners get this fragment to act on.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.singlepostpreview.EmptyTabConfigStrategy
import app.ui.singlepostpreview.PreviewActionClickListener
import app.ui.singlepostpreview.SharePostClickListener
import app.ui.singlepostpreview.ShowCaptionNavListener
import app.ui.singlepostpreview.TranslationClickListener
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.framework.presentation.Adapters.ViewAndDownloadAdapter
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One post of the user-posts pager: its pictures and videos side by side (a preview page each),
 * and its options: share the link or save the item on show or all items, the caption, its
 * translation.
 */
class Singlepostpreview : Fragment(R.layout.fragment_singlepostpreview) {

    // The posts host's view model, shared through its back stack entry
    val viewModel: InstagramPreviewsViewModel by viewModels({ findNavController().getBackStackEntry(R.id.tab_layout) })

    /** The post shown ("model"), and which of its items is on show (0 the post's own). */
    @get:JvmName("getPost")
    lateinit var postmodel: lifetimevolleymodel
    /**
     * Starts at 0, the post's own item, and changes with every page selection.
     */
    var carousalIndex = 0

    /**
     * A new downloader is built on each read. Its folder is "<fullName>/<username>", so "Ann Lee"
     * and "ann" give "Ann Lee/ann".
     */
    val fileDownloader: FileDownloader
        get() = FileDownloader(((requireContext().applicationContext as Application).generatedComponent() as AppComponent)
            .sharedFunctionsProvider(), "${viewModel.fullName}/${viewModel.username}")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "model" argument is missing, the cast to a non-null type throws here.
        postmodel = requireArguments().getSerializable("model") as lifetimevolleymodel
        val listpos = requireArguments().getInt("fragno")
        val pages = viewModel.fragmentLists.getOrPut(listpos) { mutableListOf() }!!
        if (pages.isEmpty()) {
            // Each page gets its index in mediaItems() and the list position, so page order
            // matches the order of the items.
            mediaItems().forEachIndexed { index, item -> pages.add(viewanddownloadpreview.newInstance(item, false, index, listpos)) }
        }
        val pager = view.findViewById<ViewPager2>(R.id.mediaPager)
        // The child fragment manager and the view lifecycle tie the pages to this fragment's view.
        pager.adapter = ViewAndDownloadAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, pages)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.mediaDots), pager, EmptyTabConfigStrategy.INSTANCE).attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                carousalIndex = position
            }
        })

        val options = view.findViewById<View>(R.id.optionsLayout)
        viewModel.optionsVisible.observe(viewLifecycleOwner) { options.visibility = if (it) View.VISIBLE else View.GONE }
        view.findViewById<View>(R.id.optionsbt).setOnClickListener(PreviewActionClickListener(this))
        view.findViewById<View>(R.id.sharebt).setOnClickListener(SharePostClickListener(this))
        view.findViewById<View>(R.id.captionbt).setOnClickListener(ShowCaptionNavListener(this))
        view.findViewById<View>(R.id.translatebt).setOnClickListener(TranslationClickListener(this))
    }

    /** The post's own item, then its further items (a carousel's). */
    fun mediaItems(): List<viewanddownloadviewpagermodel> =
        listOf(viewanddownloadviewpagermodel(postmodel.displayUrl, postmodel.isVideo, postmodel.videoUrl ?: postmodel.displayUrl)) +
            postmodel.sidecarChildren.orEmpty().map { viewanddownloadviewpagermodel(it.displayUrl, it.isVideo, it.videoUrl ?: it.displayUrl) }

    /** Shows or hides the options. */
    fun onPreviewAction() {
        // A null value counts as hidden, so the first tap shows the options.
        viewModel.setOptionsVisible(viewModel.optionsVisible.value != true)
    }

    override fun onPause() {
        // Hiding the options before pausing means the panel starts closed when the screen comes
        // back.
        viewModel.setOptionsVisible(false)
        super.onPause()
    }

    companion object {
        @JvmField
        val initMarker = 0
    }
}
