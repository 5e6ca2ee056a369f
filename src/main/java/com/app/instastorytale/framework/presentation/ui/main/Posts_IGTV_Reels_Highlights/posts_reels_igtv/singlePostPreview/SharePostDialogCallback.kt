/*
 * Handles a choice from the share dialog, reading the post model, carousel position and downloader
 * from the Singlepostpreview instance it holds. Choice 0 opens a system chooser to send the post's
 * link, built from its shortcode, as text. Choice 1 downloads only the item currently shown.
 * Choice 2 downloads the post's main media plus every carousel child. The downloader receives
 * parallel lists of links and video flags, so each link's flag sits at the same position.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog

class SharePostDialogCallback(val postPreview:Singlepostpreview):Function3<MaterialDialog,Int,CharSequence,Unit>{
    override fun invoke(materialDialog: MaterialDialog, index: Int, charSequence: CharSequence) {
        // Share the post link
        if(index==0){
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/*"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://www.instagram.com/p/${postPreview.postmodel.shortcode}/"
                )
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share")
            postPreview.startActivity(shareIntent)

        }
        // Download the currently shown item
        if(index==1){
            // A carousalIndex of 0 means the main post, and any other value n maps to
            // sidecarChildren[n-1], so index 2 picks the second child.
            val linksList:List<String> = if(postPreview.carousalIndex!=0) {
            if(!postPreview.postmodel.sidecarChildren!![postPreview.carousalIndex-1].isVideo){
                    listOf(postPreview.postmodel.sidecarChildren!![postPreview.carousalIndex - 1].displayUrl)
                }else{
                    listOf(postPreview.postmodel.sidecarChildren!![postPreview.carousalIndex - 1].videoUrl!!)
                }
            }
            else{
                if(!postPreview.postmodel.isVideo){
                    listOf(postPreview.postmodel.displayUrl)
                }
                else{
                    listOf(postPreview.postmodel.videoUrl!!)
                }
            }
            // Whether the chosen link points to a video
            val isVideo = listOf(
                if(postPreview.carousalIndex!=0) postPreview.postmodel.sidecarChildren!![postPreview.carousalIndex-1].isVideo
                else postPreview.postmodel.isVideo
            )
            // The single link and its flag go in as one-element lists, with false passed where
            // choice 2 passes true.
            postPreview.fileDownloader.downloadFiles(linksList,isVideo,false,postPreview.requireContext())
        }
        // Download the post and all of its carousel items
        if(index==2){
            val linksList=mutableListOf<String>()
            val isVideoList = mutableListOf<Boolean>()

            if(postPreview.postmodel.isVideo){
                linksList.add(postPreview.postmodel.videoUrl!!)
                isVideoList.add(true)
            }else{
                linksList.add(postPreview.postmodel.displayUrl)
                isVideoList.add(false)
            }
            // The main media is added first, so carousel children follow it in their stored order.
            for(sidecargraph in postPreview.postmodel.sidecarChildren!!) {
                if (sidecargraph.isVideo) {
                    linksList.add(sidecargraph.videoUrl!!)
                    isVideoList.add(true)
                } else {
                    linksList.add(sidecargraph.displayUrl)
                    isVideoList.add(false)
                }
            }
            postPreview.fileDownloader.downloadFiles(linksList.toList(),isVideoList.toList(),true,postPreview.requireContext())

        }

    }

}
