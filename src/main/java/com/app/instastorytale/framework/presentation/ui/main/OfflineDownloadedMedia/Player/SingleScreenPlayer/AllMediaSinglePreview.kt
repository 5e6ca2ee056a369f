/*
 * A page that shows one downloaded file. Its arguments come from the bundle built in newInstance
 * and are read back through getters each time they are used. onViewCreated loads the picture
 * through glideManager and sends taps to InmageClicked1. Pinches go to a ScaleGestureDetector that
 * scales the image between 1x and 4x and launches onScaleBeginSuspend and onScaleSuspend in the
 * lifecycle scope when a gesture starts and ends. A video also shows its mark and its button row,
 * and its three buttons get their listeners. launchVideoButtonClick maps a button number to one of
 * three handlers.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.glide.GlideManager
import app.offline.media.preview.single.PreviewFragmentBase
import app.offline.media.preview.single.VideoButtonClickListener1
import app.offline.media.preview.single.VideoButtonClickListener2
import app.offline.media.preview.single.VideoButtonClickListener3
import com.app.instastorytale.R
import com.app.instastorytale.Utils.onScaleBeginSuspend
import com.app.instastorytale.Utils.onScaleSuspend
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * One downloaded file in the pager. A tap shows or hides the pager's controls; a pinch zooms the
 * picture; a video carries the pager's three controls on its own buttons.
 */
class AllMediaSinglePreview : PreviewFragmentBase(R.layout.fragment_all_media_single_preview) {
    @Inject
    lateinit var glideManager: GlideManager

    /**
     * The `!!` holds for pages built by newInstance, whose uri parameter is non-null; a page
     * created without that bundle fails here.
     */
    val uri: String get() = requireArguments().getString("uri")!!
    val isVideo: Boolean get() = requireArguments().getBoolean("isVideo")
    val whenScrolledToAhead: String? get() = requireArguments().getString("whenScrolledToAhead")
    val whenScrolledToBack: String? get() = requireArguments().getString("whenScrolledToBack")

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.singlemediaimage)
        glideManager.setImageFromUrl(image, uri)
        image.setOnClickListener { InmageClicked1() }
        // The detector is created for each view and is fed only by the image's touch listener
        // below.
        val zoom = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Returning true accepts the gesture; returning false would make the detector skip the
            // onScale calls that follow.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                lifecycleScope.launch { onScaleBeginSuspend() }
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Only scaleX is read because scaleX and scaleY are always set together. With
                // scaleX 3.5 and factor 1.5 the result is 5.25, clamped to 4; with scaleX 1.5 and
                // factor 0.5 it is 0.75, clamped to 1.
                val scale = (image.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
                image.scaleX = scale
                image.scaleY = scale
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                lifecycleScope.launch { onScaleSuspend() }
            }
        })
        // Returning isInProgress consumes touches only during a pinch. Other touches fall through
        // to the ImageView's own handling, so a tap still reaches the click listener.
        image.setOnTouchListener { _, event -> zoom.onTouchEvent(event); zoom.isInProgress }
        view.findViewById<View>(R.id.singlemediavideomark).visibility = if (isVideo) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.videobuttons).visibility = if (isVideo) View.VISIBLE else View.GONE
        // Only videos get button listeners; for pictures the button row is gone and stays unwired.
        if (isVideo) handleVideoButtonClick()
    }

    /**
     * Uses requireView, so it may only run once the view exists, as it does from onViewCreated.
     */
    fun handleVideoButtonClick() {
        requireView().findViewById<View>(R.id.videobutton1).setOnClickListener(VideoButtonClickListener1(this))
        requireView().findViewById<View>(R.id.videobutton2).setOnClickListener(VideoButtonClickListener2(this))
        requireView().findViewById<View>(R.id.videobutton3).setOnClickListener(VideoButtonClickListener3(this))
    }

    /** Tells the pager which of its controls the video's button stands for. */
    fun launchVideoButtonClick(button: Int) {
        lifecycleScope.launch {
            // Any number other than 1 or 2 falls to the third handler; 0 or 7 both run
            // handleVideoButtonClick3.
            when (button) {
                1 -> handleVideoButtonClick1()
                2 -> handleVideoButtonClick2()
                else -> handleVideoButtonClick3()
            }
        }
    }

    companion object {
        /** Zooming in (true) or back to fit (false). */
        @JvmField val flowCollector = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

        fun newInstance(uri: String, isVideo: Boolean, whenScrolledToAhead: String?, whenScrolledToBack: String?) =
            AllMediaSinglePreview().apply {
                // The keys must match the getters above, because each getter reads its value back
                // by the same string.
                arguments = bundleOf(
                    "uri" to uri,
                    "isVideo" to isVideo,
                    "whenScrolledToAhead" to whenScrolledToAhead,
                    "whenScrolledToBack" to whenScrolledToBack
                )
            }
    }
}
