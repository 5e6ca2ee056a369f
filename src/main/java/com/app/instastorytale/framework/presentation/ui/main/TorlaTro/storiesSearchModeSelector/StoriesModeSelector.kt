/*
 * Shows a screen with two animated backgrounds and two buttons whose click handlers receive this
 * fragment. The view binding is created in onViewCreated and cleared in onDestroyView, so the
 * binding is only usable between those two calls.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import app.stories.mode.selector.InjectableFragment
import app.stories.mode.selector.NewHomeClickListener
import app.stories.mode.selector.SearchOnIgClickListener

import com.app.instastorytale.R
import com.app.instastorytale.databinding.FragmentStoriesModeSelectorBinding
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import javax.inject.Inject

class StoriesModeSelector : InjectableFragment(R.layout.fragment_stories_mode_selector) {

    /**
     * Non-null only from onViewCreated until onDestroyView; any `!!` access outside that window
     * throws.
     */
    var binding: FragmentStoriesModeSelectorBinding? = null

    @Inject
    lateinit var generalAdsManager: GeneralAdsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       binding = FragmentStoriesModeSelectorBinding.bind(view)

        // The cast throws ClassCastException if the layout gives either view a background that is
        // not an AnimationDrawable.
        val animSearchMode = binding!!.firstt.background as AnimationDrawable
        val animNewHomeMode = binding!!.secondd.background as AnimationDrawable
        // Each frame change crossfades over 300 milliseconds in and out.
        animSearchMode.setEnterFadeDuration(300)
        animSearchMode.setExitFadeDuration(300)
        animSearchMode.start()
        animNewHomeMode.setEnterFadeDuration(300)
        animNewHomeMode.setExitFadeDuration(300)
        animNewHomeMode.start()

        binding!!.followingstoriesbt.setOnClickListener(NewHomeClickListener(this))
        binding!!.searchstoriesbt.setOnClickListener(SearchOnIgClickListener(this))
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding stops it from holding onto
        // the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
