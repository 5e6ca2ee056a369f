/*
 * Starts the download of the currently loaded single post. It builds a service intent, copies the
 * post into a one-item list and hands that list to LargeMediaDownloadService through a static
 * field before starting the service. As a function object, it can be passed wherever a () -> Unit
 * callback is taken. A toast asks the user to wait when no post is loaded or the service does not
 * start.
 */
package com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen

import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel

class StartDownloadAction(private val home: Home_fragment) : () -> Unit {

     override fun invoke() {
         val serviceIntent = Intent(home.requireContext(), LargeMediaDownloadService::class.java)
         serviceIntent.action = "UPDATE_MULTIPLE_SERVICE"
         val postList = ArrayList<lifetimevolleymodel>()
         var usable:ComponentName ?=null
         // All of this is skipped when no post is loaded, which leaves usable null and leads to
         // the toast.
         if (SingleMediaPostFromLinkViewModel.loadedPostInfo?.singlePost!=null){
             // The names are stored on the view model first, and the folder extras below read them
             // back from there.
             home.viewModel.full_name = SingleMediaPostFromLinkViewModel.loadedPostInfo!!.fullName
             home.viewModel.useriid = SingleMediaPostFromLinkViewModel.loadedPostInfo!!.userId
             postList.add(
                 lifetimevolleymodel(
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.postID,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.isVideo,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.takenAt,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.displayUrl,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.videoUrl,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.isSidecar,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.sidecar,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.shortcode,
                     SingleMediaPostFromLinkViewModel.loadedPostInfo!!.singlePost!!.caption

                 ))
             // The list does not travel in the intent; it is assigned before startService, so it
             // is already set when the intent is sent.
             LargeMediaDownloadService.postList = postList
             serviceIntent.putExtra("subdir", home.viewModel.full_name)
             serviceIntent.putExtra("subinnerdir", home.viewModel.useriid)
             // startService returns null when the service cannot be found, and that case also ends
             // in the toast.
             usable=home.requireContext().startService(serviceIntent)
         }
         if (usable == null){
             Toast.makeText(home.requireContext(), "Wait for post to load", Toast.LENGTH_SHORT).show()
         }
     }
 }
