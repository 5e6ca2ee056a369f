/*
 * Builds one player preview per media item that has an autodownload model, linking each preview to
 * the URLs of the items directly after and before it in the list. Neighbours are read by raw list
 * position, so a neighbour without an autodownload model gives a null link. For example, with
 * items A, B, C, B gets C as ahead and A as back, while A has no back link and C has no ahead
 * link.
 */
package com.app.instastorytale.business.interactors.TalreZo

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer.AllMediaSinglePreview
import com.app.instastorytale.business.domain.model.offline.CustomModelForAdapter

class GetHostModelMediaListInvoke2(
    private val mediaList: List<CustomModelForAdapter>
) {
    suspend operator fun invoke(): MutableList<AllMediaSinglePreview> {
        val fragmentsList = mutableListOf<AllMediaSinglePreview>()
        if (mediaList.isNotEmpty()) {
            mediaList.forEachIndexed { index, customAdapterModel: CustomModelForAdapter ->
                val mediaUrlToAddAfterPreviousOne =
                    if (index < mediaList.size - 1) {
                        mediaList[index + 1].autodownloadModel?.url?.toString()
                    } else {
                        null
                    }
                val mediaUrlToAddBeforePreviousOne =
                    if (index > 0) {
                        mediaList[index - 1].autodownloadModel?.url?.toString()
                    } else {
                        null
                    }
                // Items without an autodownload model add no preview, so the returned list can be
                // shorter than the input.
                customAdapterModel.autodownloadModel?.let {
                    val singlePreview = AllMediaSinglePreview.newInstance(
                        uri = it.url,
                        isVideo = it.isVideo,
                        whenScrolledToAhead = mediaUrlToAddAfterPreviousOne,
                        whenScrolledToBack = mediaUrlToAddBeforePreviousOne,
                    )
                    fragmentsList.add(singlePreview)
                }
            }
        }
        return fragmentsList
    }
}
