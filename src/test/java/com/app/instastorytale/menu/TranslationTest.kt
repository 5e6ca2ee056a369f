/*
 * Exercises the translation sheet opened from a post that was reached through a shared link:
 * openShared passes the link through the startup activity into MainActivity, whose current screen
 * must be SingleMediaHome. The sheet is a Translation fragment added to the post's parent fragment
 * manager, and it writes each translation into the same caption view it opened with.
 * serveTranslatorPage answers the sheet's hidden WebView once for every translation, so each pick
 * that translates needs its own call.
 */
package com.app.instastorytale.menu

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation
import com.app.instastorytale.search.ServiceStubRule
import com.app.instastorytale.search.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    @get:Rule
    val service = ServiceStubRule()

    @After
    fun close() = closeScreens()

    // HOME-7 / MENU-14: the post's Translate opens the translation sheet with its caption; Translate
    // reads the web translator's page for the picked language; then each pick translates at once;
    // Copy copies the translation, Original brings the caption back
    @Test
    fun translationSheetTranslatesTheCaption() {
        val post = openShared("https://www.instagram.com/p/ALICE03/").currentScreen() as SingleMediaHome
        idleUntil { post.captionText?.text?.isNotEmpty() == true }
        post.requireView().findViewById<View>(R.id.translatebt).performClick()
        // idle() runs the pending fragment transaction so the sheet is in the fragment manager
        // when it is looked up; single() fails on zero sheets or on more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = post.parentFragmentManager.fragments.filterIsInstance<Translation>().single()
        val caption = sheet.captionView!!
        assertEquals("Sunset video", caption.text.toString())

        sheet.languageDropdown!!.onItemClickListener.onItemClick(null, null, 1, 1)
        // The first pick only selects a language; the cardView click is what sends the first
        // translation request.
        sheet.binding!!.cardView.performClick()
        serveTranslatorPage(sheet.binding!!.ll1)
        // The wait compares against the previous text because the caption view is updated in
        // place.
        idleUntil { caption.text.toString() != "Sunset video" }
        assertEquals("Atardecer vídeo", caption.text.toString())

        sheet.languageDropdown!!.onItemClickListener.onItemClick(null, null, 2, 2)
        serveTranslatorPage(sheet.binding!!.ll1)
        idleUntil { caption.text.toString() != "Atardecer vídeo" }
        assertEquals("Crépuscule vidéo", caption.text.toString())

        sheet.requireView().findViewById<View>(R.id.copybt).performClick()
        val clipboard = post.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Crépuscule vidéo", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // textView is expected visible once a translation has been copied; resetbt then restores
        // the caption the sheet opened with.
        assertEquals(View.VISIBLE, sheet.binding!!.textView.visibility)
        sheet.requireView().findViewById<View>(R.id.resetbt).performClick()
        assertEquals("Sunset video", caption.text.toString())
    }
}
