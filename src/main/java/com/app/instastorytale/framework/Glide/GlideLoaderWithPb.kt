package com.app.instastorytale.framework.Glide

import android.widget.ImageView
import android.widget.ProgressBar
import app.glide.ProgressImageLoader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.channels.SendChannel

/**
 * The progress image loader as the Kotlin pages call it (named arguments): loads a picture into
 * the view while the bar shows its download, and signals its end on the channel.
 */
class GlideLoaderWithPb(imageView: ImageView?, progressBar: ProgressBar?, requestManager: RequestManager) :
    ProgressImageLoader(imageView, progressBar, requestManager) {

    /** The load whose progress the bar follows (the position a load is started with). */
    var progress: Int
        get() = position
        set(value) {
            position = value
        }

    override fun loadImage(url: String?, glideRequest: RequestOptions?, someflow: SendChannel<Boolean>?, position: Int, callingLine: Int) =
        super.loadImage(url, glideRequest, someflow, position, callingLine)
}
