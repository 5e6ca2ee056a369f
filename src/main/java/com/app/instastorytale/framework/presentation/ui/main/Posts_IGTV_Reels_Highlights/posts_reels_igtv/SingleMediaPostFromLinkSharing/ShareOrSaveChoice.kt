/*
 * Handles a list choice from a MaterialDialog for the post held in the host's view model. Index 0
 * shares the post's link through a chooser. Index 1 downloads only the media item currently
 * selected. Index 2 downloads the main media followed by every sidecar slide. Each branch reads
 * singlePostResult with a non-null assertion and casts its data to singlePostModelFromLink, so it
 * must run only after a post has loaded. Downloads go through
 * sharedFunctionsProvider.downloadMedia with parallel lists of URLs and isVideo flags that have
 * equal length.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing

import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog

import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.domain.Models.PostsModel.singlePostModelFromLink

class ShareOrSaveChoice(private val home: SingleMediaHome) : (MaterialDialog, Int, CharSequence) -> Unit{
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // Sharing

        if (index == 0){
            val i = Intent()
            i.action = Intent.ACTION_SEND
            i.type = "text/*"
            val postItem = home.viewModel.singlePostResult.value!!.data as singlePostModelFromLink
            // The shared text is the post's permalink, built from its shortcode with a trailing
            // slash.
            i.putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/" + postItem.shortcode + "/")
            val shareIntent = Intent.createChooser(i, "Share")
            home.startActivity(shareIntent)
        }

        if (index == 1){
            val indexForAction = home.selectedMediaIndex
            val viewModel = home.viewModel
            val sharedToastMessage : SharedFunctionsProvider
            val urlList : List<String>
            val mediaTypeList: List<Boolean>

            // selectedMediaIndex 0 means the main post, and n > 0 means sidecar slide n - 1, so
            // index 2 reads sidecar[1]. An index past the end of sidecar throws.
            if (indexForAction != 0){
                // sided car --- (album of this post)
                val resource = viewModel.singlePostResult.value!!
                val postObject = resource.data as singlePostModelFromLink?
                val sidecargraphList = postObject!!.sidecar
                // Photos are taken from displayUrl. Videos are taken from videoUrl, which must be
                // non-null for a video slide or the assertion throws.
                if (!(sidecargraphList!![home.selectedMediaIndex - 1].isVideo)){
                    sharedToastMessage = home.sharedFunctionsProvider
                    urlList = listOf(sidecargraphList[home.selectedMediaIndex - 1].displayUrl)
                    mediaTypeList = listOf(false)
                }else{
                    sharedToastMessage = home.sharedFunctionsProvider
                    urlList = listOf(sidecargraphList[home.selectedMediaIndex - 1].videoUrl!!)
                    mediaTypeList = listOf(true)
                }
            }else{
                //  main post
                val resource = viewModel.singlePostResult.value!!
                val postObject = resource.data as singlePostModelFromLink?
                if (!(postObject!!.isVideo)){
                    sharedToastMessage = home.sharedFunctionsProvider
                    urlList = listOf(postObject.displayUrl)
                    mediaTypeList = listOf(false)
                }else{
                    sharedToastMessage = home.sharedFunctionsProvider
                    urlList = listOf(postObject.videoUrl!!)
                    mediaTypeList = listOf(true)
                }
            }
            // Single-item download. The third argument is false here and true in the whole-post
            // branch.
            sharedToastMessage.downloadMedia(urlList,mediaTypeList,false,home.requireContext())
        }

        if (index == 2){
            val urlList = ArrayList<String>()
            val mediaTypeList = ArrayList<Boolean>()
            val resource = home.viewModel.singlePostResult.value!!
            val postObject = resource.data as singlePostModelFromLink?
            if (postObject!!.isVideo){
                urlList.add(postObject.videoUrl!!)
                mediaTypeList.add(true)
            }else{
                urlList.add(postObject.displayUrl)
                mediaTypeList.add(false)
            }
            val sidecargraphList = postObject.sidecar
            for (slide in sidecargraphList!!) {
                if (slide.isVideo){
                    urlList.add(slide.videoUrl!!)
                    mediaTypeList.add(true)
                }else{
                    urlList.add(slide.displayUrl)
                    mediaTypeList.add(false)
                }
            }
            // toList copies the mutable lists into read-only lists before they are handed over.
            home.sharedFunctionsProvider.downloadMedia(urlList.toList(),mediaTypeList.toList(),true,home.requireContext())
        }
    }

}
