package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.translation.listeners.HtmlScrapeCallback
import com.app.instastorytale.business.data.network.ServiceUrl
import java.io.IOException
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

/**
 * The web translator's page client: each time the page or one of its resources has loaded, the
 * page's HTML is read and handed to HtmlScrapeCallback, which keeps the translation in
 * [extractedText] and completes [job] the first time the result is there. Requests to the
 * translator's host go where the service URL setting points them.
 */
class TranslationWebViewClient(
    private val extractedText: Ref.ObjectRef<String?>,
    private val job: CompletableJob,
    private val webView: WebView,
    private val firstProcess: Ref.BooleanRef
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        readPage(url)
    }

    // The result is written into the page after it has loaded, as its requests come back
    override fun onLoadResource(view: WebView, url: String?) {
        readPage(url)
    }

    private fun readPage(url: String?) {
        if (!firstProcess.element) return
        @Suppress("UNCHECKED_CAST")
        webView.evaluateJavascript("document.documentElement.outerHTML",
            HtmlScrapeCallback(firstProcess, extractedText as Ref.ObjectRef<String>, webView, url, job))
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        val target = ServiceUrl.rewrite(url)
        if (target == url) return null
        return try {
            val connection = URL(target).openConnection()
            val stream = connection.getInputStream()
            val contentType = connection.contentType
            val mimeType = contentType?.substringBefore(';')?.trim()?.ifEmpty { null } ?: "text/html"
            val charset = contentType?.substringAfter("charset=", "")?.substringBefore(';')?.trim()?.ifEmpty { null } ?: "utf-8"
            WebResourceResponse(mimeType, charset, stream)
        } catch (e: IOException) {
            WebResourceResponse("text/html", "utf-8", null)
        }
    }
}
