/*
 * Starts LargeMediaDownloadService to download every reel that shares the selected item's
 * groupKey. The list goes through a static field on the service, and the folders go as extras.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import android.content.Intent
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel
import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService

internal class StartReelsDownloadAction(private val menu: MediaContentMenu) :
    Function0<Unit> {

    override fun invoke() {
        val intent=Intent(menu.appContext, LargeMediaDownloadService::class.java)
        intent.action= "UPDATE_REELS_MULTIPLE_SERVICE"

        val downloadlist = ArrayList<reelsadaptermodel>()

        // If there is no result yet or it has no items, an empty list is still handed over and the
        // service is still started.
        val tempreels = menu.instagramPreviewsViewModel.previewsResult.value
        if (tempreels != null) {
            if (tempreels.items != null) {
                // only the reels whose key matches the selected menu item
                val list =  tempreels.items?.filter {
                    (it.groupKey.equals(menu.args.mediaContentMenuInfo.groupKey))

                }
                downloadlist.addAll(list!!)
            }
        }

        // This is set before startService, so the service can read the list when the intent
        // arrives.
        LargeMediaDownloadService.reelList = downloadlist
        intent.putExtra("subdir",menu.args.mediaContentMenuInfo.subdir)
        intent.putExtra("subinnerdir",menu.args.mediaContentMenuInfo.subinnerdir)
        // The application context is used because this may run after the menu has closed.
        menu.appContext.startService(intent)
    }

}
