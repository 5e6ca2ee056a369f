package com.app.instastorytale.menu

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.StartUp.StartupActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.search.idleUntil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Sharing keeps static state of an earlier test's application in the test JVM: WorkManager (the
 * shared copy's removal) and FileProvider's roots (the earlier cache folder). Forgets both.
 */
fun forgetEarlierApplications() {
    for (field in listOf("sDefaultInstance", "sDelegatedInstance"))
        WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Screens the tests opened, closed after each test. */
val openScreens = mutableListOf<ActivityController<*>>()

fun closeScreens() {
    openScreens.forEach { it.pause().stop().destroy() }
    openScreens.clear()
}

/** A link shared into the app: the launcher hands it to MainActivity, which shows its post. */
fun openShared(link: String): MainActivity {
    openScreens += Robolectric.buildActivity(StartupActivity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link)).setup()
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    openScreens += controller
    shadowOf(Looper.getMainLooper()).idle()
    return controller.get()
}

fun MainActivity.currentScreen() =
    (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/**
 * Plays the browser for the web translator's hidden WebView, which Robolectric does not run: once
 * the view loads the translator, asks the view's client for the page (the client sends it where the
 * service URL setting points), reports the page loaded and answers the client's page-reading script
 * with the HTML as a JavaScript string, the way the browser hands it back.
 */
fun serveTranslatorPage(web: WebView) {
    val shadow = shadowOf(web)
    idleUntil { shadow.lastLoadedUrl?.startsWith("https://translate.google.co.in/") == true }
    assertTrue(shadow.lastLoadedUrl?.startsWith("https://translate.google.co.in/") == true)
    val url = buildString {
        for (b in shadow.lastLoadedUrl.toByteArray()) {
            val c = b.toInt() and 0xff
            if (c <= 0x20 || c >= 0x7f) append("%%%02X".format(c)) else append(c.toChar())
        }
    }
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
    val page = shadow.webViewClient.shouldInterceptRequest(web, request)!!.data.readBytes().toString(Charsets.UTF_8)
    shadow.webViewClient.onPageFinished(web, url)
    val script = buildString {
        append('"')
        for (ch in page) when {
            ch == '"' -> append("\\\"")
            ch == '\\' -> append("\\\\")
            ch == '\n' -> append("\\n")
            ch == '<' -> append("\\u003C")
            ch < ' ' -> append("\\u%04x".format(ch.code))
            else -> append(ch)
        }
        append('"')
    }
    shadow.lastEvaluatedJavascriptCallback.onReceiveValue(script)
}
