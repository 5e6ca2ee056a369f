/*
 * Wraps Glide so each screen can load an image into an ImageView with one call. Every method gets
 * a fresh request from the request manager, adds its options (circle crop, placeholders, cache
 * strategy, thumbnail) and ends with into(image). The private notify extension attaches a listener
 * that forwards the outcome to the caller's success or failure callback on the main dispatcher.
 * Plain callbacks are wrapped into suspend lambdas first, so they can all go through the same
 * listener.
 */
package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** GlideManager on Glide, with the application's request manager. */
class GlideManagerImpl(private val context: Context) : GlideManager {

    /**
     * Every method begins here, so all loads go through the request manager Glide keeps for the
     * constructor's context.
     */
    override fun getRequestManager(): RequestManager = Glide.with(context)

    override fun loadUrl(image: ImageView, url: String, onReadyCallBack: () -> Unit, onFailed: (() -> Unit)?) {
        // notify takes suspend lambdas, so the plain callbacks are wrapped; a null onFailed stays
        // null, and then a failed load launches nothing.
        getRequestManager().load(url).notify({ onReadyCallBack() }, onFailed?.let { { it() } }).into(image)
    }

    override fun setCircularImageFromDrawable(image: ImageView, drawable: Int, diskCacheStrategy: DiskCacheStrategy) {
        getRequestManager().load(drawable).circleCrop().diskCacheStrategy(diskCacheStrategy).into(image)
    }

    override fun setCircularImageWithThumbnail(
        image: ImageView, url: String, drawable: Int, glideSuccessUnit: (suspend () -> Unit)?,
        glidefailedUnit: (suspend () -> Unit)?, diskCacheStrategy: DiskCacheStrategy, cacheFileName: String, linkMode: Boolean
    ) {
        // The drawable, cropped to a circle like the final image, shows until the URL's image
        // arrives, so the placeholder and the result match in shape.
        getRequestManager().load(url).thumbnail(getRequestManager().load(drawable).circleCrop()).circleCrop()
            .diskCacheStrategy(diskCacheStrategy).notify(glideSuccessUnit, glidefailedUnit).into(image)
    }

    override fun setImageFromUrlWithPlaceHolder(
        image: ImageView, url: String, glideSuccessUnit: (suspend () -> Unit)?, glidefailedUnit: (suspend () -> Unit)?,
        placeholder: Int, errorPlaceholder: Int?, diskCacheStrategy: DiskCacheStrategy
    ) {
        // With no errorPlaceholder, a failed load shows the loading placeholder again; for
        // example, placeholder 5 and errorPlaceholder null give error(5).
        getRequestManager().load(url).placeholder(placeholder).error(errorPlaceholder ?: placeholder)
            .diskCacheStrategy(diskCacheStrategy).notify(glideSuccessUnit, glidefailedUnit).into(image)
    }

    override fun setCircularImageFromUrlAndCache(
        image: ImageView, cacheimage: ImageView, url: String, cacheFileName: String,
        glideSuccessUnit: (() -> Unit)?, glidefailedUnit: (() -> Unit)?
    ) {
        // The cached copy shows first; the fresh image replaces it once loaded.
        getRequestManager().load(url).circleCrop().onlyRetrieveFromCache(true).into(cacheimage)
        // This second request goes to a different view from the cache-only one and carries the
        // only callbacks. The cache-only request never reaches the network, so when nothing is
        // cached it just fails and cacheimage keeps what it had.
        getRequestManager().load(url).circleCrop()
            .notify(glideSuccessUnit?.let { { it() } }, glidefailedUnit?.let { { it() } }).into(image)
    }

    override fun <T> setImageFromUrl(
        image: ImageView, url: T, glideSuccessUnit: (suspend () -> Unit)?, glidefailedUnit: (suspend () -> Unit)?,
        coilLoad: Boolean, diskCacheStrategy: DiskCacheStrategy
    ) {
        // url goes to load as an Object, so Glide chooses the loader by its runtime type (String,
        // Uri, File, resource id and so on).
        getRequestManager().load(url).diskCacheStrategy(diskCacheStrategy)
            .notify(glideSuccessUnit, glidefailedUnit).into(image)
    }

    override fun <T> setCircularImageFromUrl(
        image: ImageView, url: T, glideSuccessUnit: (() -> Unit)?, glidefailedUnit: (() -> Unit)?,
        diskCacheStrategy: DiskCacheStrategy
    ) {
        getRequestManager().load(url).circleCrop().diskCacheStrategy(diskCacheStrategy)
            .notify(glideSuccessUnit?.let { { it() } }, glidefailedUnit?.let { { it() } }).into(image)
    }

    override fun setDrawableImage(image: ImageView, drawable: Int) {
        getRequestManager().load(drawable).into(image)
    }

    override fun loadImage(image: ImageView, url: Any?, onReady: (() -> Unit)?) {
        // Only readiness is reported here; a failed load calls nothing back.
        getRequestManager().load(url).notify(onReady?.let { { it() } }, null).into(image)
    }

    override fun loadProfileImage(image: ImageView, url: String, placeholder: Int, username: String?, circleCrop: Boolean) {
        // Set before the load and even when username is null, so a reused view drops the previous
        // user's description.
        image.contentDescription = username
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still loading. No listener is attached.
        val request = getRequestManager().load(url).placeholder(placeholder).error(placeholder)
        (if (circleCrop) request.circleCrop() else request).into(image)
    }

    // Runs the success or failure callback on the main thread once the request ends.
    private fun RequestBuilder<Drawable>.notify(
        onSuccess: (suspend () -> Unit)?, onFailure: (suspend () -> Unit)?
    ): RequestBuilder<Drawable> = listener(object : RequestListener<Drawable> {
        // Returning false lets Glide go on and show the error drawable. Each callback starts in a
        // new scope that no lifecycle cancels, so it runs even after the screen has gone.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailure?.let { CoroutineScope(Dispatchers.Main).launch { it() } }
            return false
        }

        // Returning false lets Glide set the drawable itself. Because launch on Dispatchers.Main
        // is posted instead of run inline, the callback runs after this listener returns, once the
        // image is in the view.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onSuccess?.let { CoroutineScope(Dispatchers.Main).launch { it() } }
            return false
        }
    })
}
