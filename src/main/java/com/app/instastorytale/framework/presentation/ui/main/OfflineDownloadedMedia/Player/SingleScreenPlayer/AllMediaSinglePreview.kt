package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.glide.GlideManager
import app.offline.media.preview.single.PreviewFragmentBase
import com.app.instastorytale.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/** One downloaded file in the pager; a tap on it shows or hides the pager's controls. */
class AllMediaSinglePreview : PreviewFragmentBase(R.layout.fragment_all_media_single_preview) {
    @Inject
    lateinit var glideManager: GlideManager

    val uri: String get() = requireArguments().getString("uri")!!
    val isVideo: Boolean get() = requireArguments().getBoolean("isVideo")
    val whenScrolledToAhead: String? get() = requireArguments().getString("whenScrolledToAhead")
    val whenScrolledToBack: String? get() = requireArguments().getString("whenScrolledToBack")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.singlemediaimage)
        view.findViewById<View>(R.id.singlemediavideomark).visibility = if (isVideo) View.VISIBLE else View.GONE
        glideManager.setImageFromUrl(image, uri)
        image.setOnClickListener { InmageClicked1() }
    }

    companion object {
        /** Zooming in (true) or back to fit (false). */
        @JvmField val flowCollector = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

        fun newInstance(uri: String, isVideo: Boolean, whenScrolledToAhead: String?, whenScrolledToBack: String?) =
            AllMediaSinglePreview().apply {
                arguments = bundleOf(
                    "uri" to uri,
                    "isVideo" to isVideo,
                    "whenScrolledToAhead" to whenScrolledToAhead,
                    "whenScrolledToBack" to whenScrolledToBack
                )
            }
    }
}
