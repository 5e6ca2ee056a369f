package app.glide

import android.content.Context
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.framework.Glide.GlidePb
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * The app's Glide module: Glide loads URLs through OkHttp, with GlidePb's progress dispatcher
 * (it sees the URL as the app wrote it) and then the service URL setting.
 */
@GlideModule
class ProgressGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder()
            .addInterceptor(GlidePb.ProgressDispatcher())
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(ServiceUrl.rewrite(request.url.toString())).build())
            }
            .build()
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
