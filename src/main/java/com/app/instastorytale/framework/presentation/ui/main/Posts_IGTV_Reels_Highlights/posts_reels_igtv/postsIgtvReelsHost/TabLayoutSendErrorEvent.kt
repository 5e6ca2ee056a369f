/*
 * Publishes the stored error code to Tab_layout's shared errorEvents, suspending as emit does.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost

class TabLayoutSendErrorEvent( private val errorCode:Int
){
     suspend fun invokeSuspend(){
           Tab_layout.errorEvents.emit(errorCode)
    }
}
