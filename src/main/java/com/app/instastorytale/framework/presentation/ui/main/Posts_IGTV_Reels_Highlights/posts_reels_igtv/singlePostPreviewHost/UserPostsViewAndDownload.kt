/*
 * Shows a vertical ViewPager2 of single-post previews built from posts held in a view model shared
 * through the R.id.tab_layout back stack entry. onViewCreated clears the shared fragment
 * collection and attaches an adapter over it. onResume then fills that collection with one
 * Singlepostpreview per post and jumps back to the saved page. The page callback writes each
 * selected position back to the view model, so it lasts across view recreation.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.userpostspreview.UserPostsViewAndDownloadArgs
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.Adapters.ViewAndDownloadAdapter
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserPostsViewAndDownload :
    Fragment(R.layout.fragment_user_posts_view_and_download) {

    /**
     * Scoped to the tab_layout back stack entry, so posts, fragments and currentPage outlive this
     * fragment's own view and instance.
     */
    val viewModel: InstagramPreviewsViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.tab_layout) },
    )
    private val args: UserPostsViewAndDownloadArgs by navArgs()

    var viewPager: ViewPager2? = null

    lateinit var adapter: ViewAndDownloadAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = requireView().findViewById(R.id.postviewanddownloadrv)

        // Cleared before the adapter is built, so fragments from an earlier view are not handed to
        // the new adapter.
        viewModel.fragments.clear()
        viewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL

        adapter = ViewAndDownloadAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            viewModel.fragments,
        )
        viewPager?.adapter = adapter
        viewPager?.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()

        // Each post gets a preview fragment with the post under "model" and its position under
        // "fragno"; the third post, for example, gets fragno 2.
        viewModel.viewState.value?.posts?.forEachIndexed { index, model ->
            val fragment = Singlepostpreview()
            val bundle = Bundle()
            bundle.putSerializable("model", model)
            bundle.putInt("fragno", index)

            fragment.arguments = bundle
            viewModel.fragments[index] = fragment
        }

        // Passing false jumps to the page stored by pageChangeListener without a scroll animation.
        viewPager?.setCurrentItem(viewModel.currentPage, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.fragments.clear()
        viewModel.pageItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewPager?.adapter = null
        viewPager = null
        viewModel.fragments.clear()
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Kept in the view model so onResume can return to this page later.
            viewModel.currentPage = position
        }
    }
}
