package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.AllMediaShow.state

sealed class AllMediShowStateEvents {

    // Event to fetch all available media
    object GetAllMedia : AllMediShowStateEvents()

    // Event to fetch media grouped by user
    object GetMediaUserwise : AllMediShowStateEvents()

    // Event to fetch all offline stories
    object GetOfflineStories : AllMediShowStateEvents()

    // Event to handle back button press in the UI
    object onBackPressed : AllMediShowStateEvents()
}
