/*
 * Builds the story pager from the view model's players. Hooks run before and after the adapter is
 * attached, then the stories start. The page-change callback is registered last, so the initial
 * jump to currentPosition happens before the callback is in place.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost

import app.autodownload.adapter.TrayFashionPagerAdapter
import app.tray.playerhost.StoryPageChangeCallback

suspend fun TrayFashionPlayerHost.trayFashionPlayerHostSetupPage(
    pageChangeCallback: StoryPageChangeCallback
) {

    TrayFashionPlayerHost.beforePagerSetup(this)

    this.pagerAdapter =  TrayFashionPagerAdapter(
        this.childFragmentManager,
        this.viewLifecycleOwner.lifecycle,
        this.viewModel.players
    )





    // If viewPager is null, these calls do nothing, but the stories still start.
    this.viewPager?.setAdapter(this.pagerAdapter)
    this.viewPager?.setCurrentItem(this.currentPosition, false)

    TrayFashionPlayerHost.afterPagerSetup(this)

    this.viewModel.startStories()
    TrayFashionPlayerHost.onTraysReady(this)

    this.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
}
