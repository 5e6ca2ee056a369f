/*
 * Events for the following list; SearchUsersByQuery carries the query string.
 */
package app.ui.followinglist.state

sealed class FollowingListEvent {
    class SearchUsersByQuery(val query:String):FollowingListEvent()
}
