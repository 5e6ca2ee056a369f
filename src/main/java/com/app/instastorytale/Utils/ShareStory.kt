/*
 * Saves a story as a video or image file and opens the system share sheet for it, with a progress
 * dialog shown the whole time. The caller passes in mutable Ref holders so the dialogs and the
 * network call stay reachable from the cancel buttons and completion callbacks. The story is
 * either read from the app's local storage or fetched through Retrofit. Both paths go to the
 * provider's saveMedia. The outcome of the provider's downloadJob then decides between an error
 * dialog and a share chooser.
 */
package com.app.instastorytale.Utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

suspend fun shareStory(isVid: Boolean, sharedFunctionsProvider: SharedFunctionsProvider, storyUrl: String, mDialog: Ref.ObjectRef<MaterialDialog?>, context: Context, action: () -> Unit, errorDialog: Ref.ObjectRef<MaterialDialog?>) {

    // Shared with the dialog's cancel button. It stays null for local files, so cancelling then
    // only closes the dialog.
    val progressCall = Ref.ObjectRef<Call<ResponseBody>?>()
    withContext(Dispatchers.Main) {
        ShowSharingDialogAction(
            dialogRef = mDialog,
            context = context,
            provider = sharedFunctionsProvider,
            callRef = progressCall
        ).invoke()


    }
    // Waits one second after the dialog appears before the save starts.
    delay(1000)

    var fileName: String = ""
    // For example, isVid false gives "IMG_" plus the formatted current date plus ".jpg".
    fileName = if (isVid) {
        "VID_" + sharedFunctionsProvider.dateFormat.format(Date()) + ".mp4"
    } else {
        "IMG_" + sharedFunctionsProvider.dateFormat.format(Date()) + ".jpg"
    }

    // Stories already stored in the app's own data folder are read directly; others are downloaded
    if (storyUrl.toString().startsWith("file:///data/user/0/com.app.instastorytale/")) {
        val inputStream = sharedFunctionsProvider.fileUriProvider.resolver().openInputStream(Uri.parse(storyUrl))
        sharedFunctionsProvider.saveMedia(null, fileName, inputStream = inputStream)
    } else {
        val call = RetrofitInstance.service().fetch(storyUrl.toString())
        // Stored before saving begins, so pressing cancel during the download aborts this call.
        progressCall.element = call
        sharedFunctionsProvider.saveMedia(call, fileName, inputStream = null)
    }
    // A null cause means the job completed normally. A cause whose message is "Error" shows the
    // error dialog. Any other cause shows nothing.
    sharedFunctionsProvider.downloadJob.invokeOnCompletion { state ->
        if (state?.message =="Error"){
            // The completion handler can run on any thread, so dialog work is posted to Main.
            CoroutineScope(Dispatchers.Main).launch {
                mDialog.element!!.dismiss()
                errorDialog.element = MaterialDialog(context).apply {
                    cancelable(false)
                    setContentView(R.layout.sharingerror)
                    show()
                }
                val cancelButton = errorDialog.element!!.findViewById<TextView>(R.id.dismisssd)
                cancelButton.setOnClickListener { errorDialog.element?.dismiss() }
            }
        }
        if (state ==null) CoroutineScope(Dispatchers.Main).launch {
            mDialog.element!!.dismiss()
            val shareIntent = Intent().apply {
                this.action = Intent.ACTION_SEND
                type = if (isVid) "video/mp4" else "image/jpeg"
            }

            if (sharedFunctionsProvider.shareUri != null) {
                // Builds a File from the saved path, and uriFor turns it into the Uri put in
                // EXTRA_STREAM.
                val videoFile = File(sharedFunctionsProvider.shareUri?.path)
                val videoUri = sharedFunctionsProvider.fileUriProvider.uriFor(videoFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)

                context.startActivity(Intent.createChooser(shareIntent, "Share Story"))
                // The saved file's path is handed to cleanUp right after the chooser is launched.
                sharedFunctionsProvider.shareUri!!.path?.let { it1 -> sharedFunctionsProvider.cleanUp(it1) }
            }
        }
    }

}
