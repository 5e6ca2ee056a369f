/*
 * Fills the player host with stories, in one of two modes chosen by isSingleUser. In tray mode it
 * reads the start position, loads trays from the cache or the repository, sets up each tray on the
 * main thread and then builds the pager. An empty list returns before any pager exists. In
 * single-user mode it loads one user's trays and moves to the player whose story date matches the
 * date argument. Both modes post the position before any main-thread work.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import app.tray.playerhost.StoryPageChangeCallback
import com.app.instastorytale.RoomComponents.livedatafortray
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrayFashionPlayerHost.trayFashionPlayerHostSetup(trayList: Ref.ObjectRef<List<livedatafortray>>, pageChangeCallback: StoryPageChangeCallback) {

    if (!this.isSingleUser) {

        this.currentPosition = this.requireArguments().getInt("position")

        this.viewModel.positionLiveData.postValue(this.currentPosition)

        if (this.useCachedTrays) {
            trayList.element = this.viewModel.getCachedTrays().toList()
        }
        else {
            trayList.element = this.viewModel.trayRepository.getAll()
        }

        // A null list throws, just as reading an unset lateinit property would.
        val trays = trayList.element
            ?: throw UninitializedPropertyAccessException("lateinit property trayList has not been initialized")

        if (trays.isEmpty()) {
            return
        }else{
            // Every item setup shares one IntRef, so each call sees the index the previous call
            // left, and that value is copied to previousIndex first.
            val clicknext_previousIndex:Ref.IntRef= Ref.IntRef()
            for (i in trays.indices) {

                this.viewModel.previousIndex = clicknext_previousIndex.element

                withContext(Dispatchers.Main) {
                    trayFashionPlayerHostSetupItem(
                        trays[i],
                        clicknext_previousIndex,
                        this@trayFashionPlayerHostSetup
                    )
                }
            }
            withContext(Dispatchers.Main) {
                trayFashionPlayerHostSetupPage(
                     pageChangeCallback
                )
            }
            return
        }

    }else{

        // Each !! throws NullPointerException if the argument is missing.
        val name = this.requireArguments().getString("name")!!

        val date =  this.requireArguments().getString("date")!!

        val user:String =  this.requireArguments().getString("username")!!

        this.requireArguments().getString("username")!!

        this.viewModel.username = this.requireArguments().getString("username")!!

        this.viewModel.fullName = this.requireArguments().getString("full_name")!!

        this.viewModel.loadUserTrays(name)



        try{
            // Players keyed 0..3 where only key 2 matches the date give position 2; with no match,
            // first() throws and the catch keeps the old position.
            val map = this.viewModel.players.filter {
                it.value.storyDate() == date }

            this.currentPosition = map.keys.first()
        }catch (e:Exception){
            // no player matches the date; the position stays as it is
        }


        this.viewModel.positionLiveData.postValue(this.currentPosition)

        withContext(Dispatchers.Main) {
            trayFashionPlayerHostSetupSelected(
                this@trayFashionPlayerHostSetup,
                pageChangeCallback
            )
        }

    }

}
