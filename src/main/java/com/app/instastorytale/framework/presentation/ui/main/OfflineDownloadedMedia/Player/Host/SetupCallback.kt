/*
 * Asks the host's view model to load media and passes the path only when the host is not showing
 * all media.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

class SetupCallback(private val host: AllSingleMediaPreviewHost) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        host.viewModel.loadMedia(
            host.isAllMedia,
            host.isFiltered,
            if (!host.isAllMedia) host.path else null
        )
    }
}
