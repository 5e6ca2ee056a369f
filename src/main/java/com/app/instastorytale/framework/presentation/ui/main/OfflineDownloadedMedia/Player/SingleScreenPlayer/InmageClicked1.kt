/*
 * When invoked as a function, reads the Boolean in TalreZoHostViewModel.g and posts its negation
 * back.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.SingleScreenPlayer

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.TalreZoHostViewModel

object InmageClicked1 : () -> Unit  {
    override fun invoke() {
        // If the current value is null, let yields null and the !! throws a NullPointerException
        // before anything is posted.
        TalreZoHostViewModel.g.postValue(TalreZoHostViewModel.g.value?.let { !it }!!)
    }
}
