/*
 * Implements ContextDependentMethods over a single Context kept for the object's whole life. It
 * covers the clipboard, string arrays and drawables, the night-mode setting, FileProvider URIs,
 * opening links and analytics screen events.
 */
package app.framework.context

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/** The Context-bound calls behind ContextDependentMethods, on the application context. */
class ContextDependentMethodsImpl(private val context: Context) : ContextDependentMethods {

    override fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    override fun getClipboardText(): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The result is null when there is no clip or the clip is empty. Otherwise the first item
        // is coerced to text, so a URI clip comes back in its text form.
        return clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
    }

    override fun getContentResolver(): ContentResolver = context.contentResolver

    override fun getContext(): Context = context

    /**
     * This is the default night mode AppCompatDelegate holds for the process, not the night state
     * of the context's configuration.
     */
    override fun getCurrentAppTheme(): Int = AppCompatDelegate.getDefaultNightMode()

    override fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * The authority is the package name plus ".provider". It must match a FileProvider declared in
     * the manifest with paths that cover the file, or getUriForFile throws
     * IllegalArgumentException.
     */
    override fun getFileProviderUri(file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)

    /**
     * Only the size bits of screenLayout are compared, so both large (3) and xlarge (4) count as a
     * tablet.
     */
    override fun isTablet(): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    override fun openUri(uri: Uri) {
        // FLAG_ACTIVITY_NEW_TASK is added because the held context need not be an Activity, and
        // starting an activity from a non-activity context requires that flag.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun setCurrentScreen(screenName: String) {
        // A standard screen_view event is logged, with the name as its SCREEN_NAME parameter.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }
}
