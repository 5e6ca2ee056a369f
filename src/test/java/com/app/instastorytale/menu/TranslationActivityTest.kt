/*
 * Checks that a shared text link reaches TranslationActivity: the package manager must list it as
 * a target for a text/plain ACTION_SEND, and started with that intent it loads the post's caption
 * from the service stub. Picking a language starts the web translator, whose page
 * serveTranslatorPage feeds into the activity's hidden WebView, and the result text must show the
 * translation.
 */
package com.app.instastorytale.menu

import android.content.Intent
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslationActivityTest {
    @get:Rule
    val service = ServiceStubRule()

    @After
    fun close() = closeScreens()

    // MENU-15: a post's link shared to the app opens the full-screen translation, which loads the
    // post's caption from the service; a picked language translates it through the web translator
    @Test
    fun sharedLinkTranslatesTheCaption() {
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/ALICE03/")
        // queryIntentActivities reads the manifest's intent filters, so this fails if the activity
        // stops accepting shared text.
        val targets = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(shared, 0)
        assertTrue(targets.any { it.activityInfo.name == TranslationActivity::class.java.name })
        val controller = Robolectric.buildActivity(TranslationActivity::class.java, shared).setup()
        openScreens += controller
        val screen = controller.get()
        idleUntil { screen.originalCaption?.text?.isNotEmpty() == true }
        assertEquals("Sunset video", screen.originalCaption!!.text.toString())

        // The dropdown's listener is called directly with position and id 1 and null views, which
        // picks the language that yields the Spanish text below.
        screen.languageDropdown!!.onItemClickListener.onItemClick(null, null, 1, 1)
        serveTranslatorPage(screen.binding!!.ll1)
        idleUntil { screen.binding!!.resultText.text.isNotEmpty() }
        assertEquals("Atardecer vídeo", screen.binding!!.resultText.text.toString())
    }
}
