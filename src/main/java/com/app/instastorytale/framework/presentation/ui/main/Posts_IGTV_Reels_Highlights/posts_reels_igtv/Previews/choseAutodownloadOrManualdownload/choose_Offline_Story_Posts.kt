/*
 * A fragment shows two cards and two preview images. Once its view exists, it looks up these four
 * views and starts each image's background frame animation with 300 ms cross-fades. Each card then
 * gets its own click listener, and both listeners are built around this fragment. The view fields
 * are filled only between onViewCreated and onDestroyView, which clears them. An activity-scoped
 * MainViewModel is declared alongside them.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.choseAutodownloadOrManualdownload

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel
import app.posts.offlinechoice.ui.HiltBaseFragment
import app.posts.offlinechoice.ui.OfflineStoryClickListener
import app.posts.offlinechoice.ui.OnlineStoryClickListener
import kotlinx.coroutines.launch

class choose_Offline_Story_Posts : HiltBaseFragment(R.layout.fragment_all_medi_preview) {
    var storiescard: CardView? = null
    var postcard: CardView? = null
    var first: ImageView? = null
    var second: ImageView? = null

    /**
     * Scoped to the host activity, so fragments of that activity that ask for it get the same
     * instance.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Lookups run on the layout passed to the constructor; an id missing there leaves its
        // field null.
        storiescard = requireView().findViewById(R.id.storiescard)
        postcard = requireView().findViewById(R.id.postcard)
        first = requireView().findViewById(R.id.firstt)
        second = requireView().findViewById(R.id.secondd)

        // Start the looping background animations of both preview images
        lifecycleScope.launch {

            // Each background must be an AnimationDrawable; a null image or any other drawable
            // makes this cast throw inside the coroutine.
            val animation3 = first?.background as AnimationDrawable
            val animation4 = second?.background as AnimationDrawable

            animation3.apply {
                this.setEnterFadeDuration(300)
                setExitFadeDuration(300)
                start()
            }

            animation4.apply {
                this.setEnterFadeDuration(300)
                setExitFadeDuration(300)
                start()
            }

        }

        // The two cards get different listener types, each handed this fragment.
        storiescard?.setOnClickListener(OfflineStoryClickListener(this))

        postcard?.setOnClickListener(OnlineStoryClickListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Release the view references held by this fragment
        storiescard = null
        // The fragment object can outlive its view, so these fields would otherwise keep views
        // from a destroyed hierarchy reachable.
        postcard = null
        first = null
        second = null

    }
}
