package lib.imaging.ext

import android.widget.ImageView
import app.glide.GlideManager

/** Loads [url] into [image]; [onReadyCallBack] or [onFailedCallBack] runs on the main thread once it ends. */
fun GlideManager.loadUrl(
    image: ImageView,
    url: String?,
    onReadyCallBack: (suspend () -> Unit)? = null,
    onFailedCallBack: (suspend () -> Unit)? = null
) = setImageFromUrl(image, url, onReadyCallBack, onFailedCallBack)

/** Shows a drawable of the app in [image]. */
fun GlideManager.loadDrawable(image: ImageView, drawable: Int) = setDrawableImage(image, drawable)
