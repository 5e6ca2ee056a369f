package app.glide

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The image loader the screens share (Glide behind it). The success and failure callbacks run on
 * the main thread once the image is set or has failed.
 */
interface GlideManager {
    fun setCircularImageFromDrawable(image: ImageView, drawable: Int, diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC)

    fun getRequestManager(): RequestManager

    /** Shows the picture at url; onReadyCallBack runs once it is shown, onFailed when it can't be. */
    fun loadUrl(image: ImageView, url: String, onReadyCallBack: () -> Unit, onFailed: (() -> Unit)?)

    fun setCircularImageWithThumbnail(
        image: ImageView,
        url: String,
        drawable: Int,
        glideSuccessUnit: (suspend () -> Unit)? = null,
        glidefailedUnit: (suspend () -> Unit)? = null,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
        cacheFileName: String = "",
        linkMode: Boolean = false
    )

    fun setImageFromUrlWithPlaceHolder(
        image: ImageView,
        url: String,
        glideSuccessUnit: (suspend () -> Unit)? = null,
        glidefailedUnit: (suspend () -> Unit)? = null,
        placeholder: Int,
        errorPlaceholder: Int? = null,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    )

    fun setCircularImageFromUrlAndCache(
        image: ImageView,
        cacheimage: ImageView,
        url: String,
        cacheFileName: String,
        glideSuccessUnit: (() -> Unit)? = null,
        glidefailedUnit: (() -> Unit)? = null
    )

    fun <T> setImageFromUrl(
        image: ImageView,
        url: T,
        glideSuccessUnit: (suspend () -> Unit)? = null,
        glidefailedUnit: (suspend () -> Unit)? = null,
        coilLoad: Boolean = false,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    )

    fun <T> setCircularImageFromUrl(
        image: ImageView,
        url: T,
        glideSuccessUnit: (() -> Unit)? = null,
        glidefailedUnit: (() -> Unit)? = null,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    )

    fun setDrawableImage(image: ImageView, drawable: Int)

    /** Loads [url] (a URL, file, URI or drawable id); [onReady] runs once the image is set. */
    fun loadImage(image: ImageView, url: Any?, onReady: (() -> Unit)? = null)

    /** A user's picture, [placeholder] until it loads and if it fails; the username describes it. */
    fun loadProfileImage(image: ImageView, url: String, placeholder: Int, username: String? = null, circleCrop: Boolean = false)
}
