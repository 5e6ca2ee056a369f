/*
 * Displays one story image in a fragment, loaded from the "url" argument through glideManager, and
 * may show a pinch-to-zoom hint when glideManager runs the passed callback. The hint goes through
 * the host activity's listener, which onAttach sets, and a shared preference flag decides whether
 * it still appears.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.ZoomImageStory

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import javax.inject.Inject

import com.app.instastorytale.R
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.databinding.FragmentZoomImageStpryBinding
import app.glide.GlideManager
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener

class ZoomImageStory : Fragment(R.layout.fragment_zoom_image_stpry) {

    /**
     * Set from the host context in onAttach and used by the image-load callback.
     */
    lateinit var uiCommunicationListener: UICommunicationListener

    @Inject
    lateinit var glideManager: GlideManager

    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: FragmentZoomImageStpryBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentZoomImageStpryBinding.bind(view).also {
            binding = it
            // requireArguments throws if the fragment has no arguments, and getString gives null
            // when "url" is absent.
            glideManager.loadImage(it.imageview, requireArguments().getString("url"), {
                // Show the pinch-to-zoom hint until the user dismisses it
                if (sharedPrefRepository.shouldShowZoomHint())
                    // The trailing lambda clears the preference flag, so once it runs, later loads
                    // skip the hint.
                    uiCommunicationListener.showHint("Pinch to Zoom") {
                        sharedPrefRepository.setShouldShowZoomHint(false)
                    }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement UICommunicationListener, the ClassCastException is
            // swallowed and this property stays uninitialized.
            uiCommunicationListener = (context as UICommunicationListener)
            uiCommunicationListener.onFragmentAttached()
        } catch (e: ClassCastException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops referencing the destroyed view.
        binding = null
    }
}
