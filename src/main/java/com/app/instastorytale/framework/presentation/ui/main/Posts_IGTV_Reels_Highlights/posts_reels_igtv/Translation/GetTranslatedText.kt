/*
 * Translates text by loading a translate page in a WebView and waiting for
 * TranslationWebViewClient to extract the result. The text is encoded on the IO dispatcher, the
 * page is loaded on the main thread, and the coroutine then polls a shared Job before returning
 * the holder's value.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation

import android.webkit.WebView
import com.app.instastorytale.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

suspend fun getTranslatedText(originalText: String, webViewTranslation: WebView, translation: Translation, languageIndex: Int): String? {
    return withContext(Dispatchers.IO) {
        var translateTextView = originalText
        // Encode the whole text so reserved characters cannot cut the text parameter short or be
        // misread: "#" starts the URL fragment and "&" starts a new query parameter.
        translateTextView = URLEncoder.encode(translateTextView, "UTF-8")
        translateTextView = translateTextView.replace("#", "%23")
        translateTextView = translateTextView.replace("&", "%26")
        translateTextView = translateTextView.replace("\n", "%0A")
        val translateCaptionText = translateTextView

        val job = Job()

        // Holder shared with the client; if the client never sets it, the function returns null.
        val extractedText = Ref.ObjectRef<String?>()

        val firstProcess = Ref.BooleanRef()
        firstProcess.element = true

        // WebView settings and page loads must run on the main thread, so this block switches
        // there.
        withContext(Dispatchers.Main) {

            webViewTranslation.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            webViewTranslation.settings.javaScriptEnabled = true
            webViewTranslation.webViewClient = TranslationWebViewClient(extractedText, job, webViewTranslation, firstProcess)

            // The target language code is read from the langarraykey array at languageIndex, so an
            // out-of-range index throws here.
            webViewTranslation.loadUrl("https://translate.google.co.in/?sl=auto&tl=" +
                    translation.contextDependentMethods.getStringArray(R.array.langarraykey)[languageIndex] +
                    "&text=" + translateCaptionText + "&op=translate")
        }

        // poll once a second until the web client completes the job
        while (!job.isCompleted) {
            delay(1000)
        }

        // Turns literal backslash-n pairs in the extracted text back into real line breaks.
        extractedText.element?.replace("\\n", System.lineSeparator())
    }
}
