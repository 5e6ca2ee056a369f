package lib.imaging.ext

import android.widget.ImageView
import app.glide.GlideManager

/** Loads [url] into [image]; [onReadyCallBack] or [onFailedCallBack] runs on the main thread once it ends. */
fun GlideManager.loadUrl(
    image: ImageView,
    url: String?,
    onReadyCallBack: (() -> Unit)? = null,
    onFailedCallBack: (() -> Unit)? = null
) = setImageFromUrl(image, url, onReadyCallBack?.let { { it() } }, onFailedCallBack?.let { { it() } })

/** Shows a drawable of the app in [image]. */
fun GlideManager.loadDrawable(image: ImageView, drawable: Int) = setDrawableImage(image, drawable)
