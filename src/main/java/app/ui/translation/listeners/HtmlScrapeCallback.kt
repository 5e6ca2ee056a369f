/*
 * Takes HTML delivered to a WebView value callback and gathers the text after each marker into a
 * shared string holder. It then blanks the page and completes the job, so a coroutine waiting on
 * it can read the result. A shared boolean gate lets only the first HTML that holds the marker be
 * processed.
 */
package app.ui.translation.listeners

import android.webkit.ValueCallback
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob

class HtmlScrapeCallback(
    val gate: Ref.BooleanRef,
    val translation: Ref.ObjectRef<String>,
    val webView: WebView,
    val label: String?,
    val job: CompletableJob
) : ValueCallback<String> {
    override fun onReceiveValue(html: String) {
        if (html.contains("W297wb") && gate.element) {
            // The gate is cleared at once, so later callbacks that share the flag skip extraction.
            gate.element = false

            // each W297wb marker is followed by '>' and the text runs up to the next u003C
            var start = html.indexOf(">", html.indexOf("W297wb"))
            var end = html.indexOf("u003C", start)
            // The holder is reset before appending so earlier text is not kept, and end - 1 drops
            // the character just before u003C.
            translation.element = ""
            translation.element += html.subSequence(start + 1, end - 1)

            var flag = true
            // Each pass moves start past the marker it found, so the loop ends once no marker
            // remains after start.
            while (flag) {
                val remainder = html.substring(start)
                if (remainder.contains("W297wb")) {
                    start = html.indexOf(">", html.indexOf("W297wb", start))
                    end = html.indexOf("u003C", start)
                    translation.element += html.subSequence(start + 1, end - 1)
                } else flag = false
            }

            webView.loadUrl("about:blank")
            "56564564564564 success  = $label"
            // Completing the job only after extraction means a waiter never sees partial text.
            job.complete()
        }
    }
}
