/*
 * The single event carries a user id, a searchMode flag and a position.
 */
package app.ui.stories.preview.state

sealed class SingleUserStoryPreviewStateEvents{

    class SingleUserFetchReelsEvent(
     val id: Long,
     val searchMode: Boolean,
     val position: Int
    ): SingleUserStoryPreviewStateEvents()

}
