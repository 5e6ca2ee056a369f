package com.app.instastorytale.business.data.network

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley

/**
 * The network layer's one setting: the Java system property `instastorytale.service.url` (e.g.
 * http://127.0.0.1:8080). When set, requests to the service's hosts go to that base URL with
 * path and query kept; the app's URLs stay as written. Installed where the HTTP clients are
 * created: the Volley queue below, RetrofitInstance's OkHttp client and the web translator's
 * WebView client (TranslationWebViewClient).
 */
object ServiceUrl {
    const val PROPERTY = "instastorytale.service.url"
    private val hosts = listOf("https://www.instagram.com", "https://i.instagram.com", "https://translate.google.co.in")

    @JvmStatic
    fun rewrite(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val host = hosts.firstOrNull { url == it || url.startsWith("$it/") || url.startsWith("$it?") } ?: return url
        return base + url.substring(host.length)
    }

    @JvmStatic
    fun newRequestQueue(context: Context): RequestQueue =
        Volley.newRequestQueue(context, HurlStack(HurlStack.UrlRewriter { rewrite(it) }))
}
