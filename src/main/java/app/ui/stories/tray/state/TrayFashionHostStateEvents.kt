/*
 * Both tray host events carry a position and a searchMode flag.
 */
package app.ui.stories.tray.state

sealed class TrayFashionHostStateEvents{
    class fetchReelsModelFromServerAndStoreInDb(
        val position: Int,
        val searchMode: Boolean
    ):TrayFashionHostStateEvents()

    class TrayNearestUserEvent(val currentPosition: Int, val searchMode: Boolean):TrayFashionHostStateEvents()
}
