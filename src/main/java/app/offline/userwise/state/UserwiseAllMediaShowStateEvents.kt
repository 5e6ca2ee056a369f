/*
 * A sealed event set whose one event asks to load content for a path, with an offline-stories
 * flag.
 */
package app.offline.userwise.state

sealed class UserwiseAllMediaShowStateEvents {
    class LoadCustomModelForAdapterAutoList(val path: String, val offlineStoriesMode: Boolean) :
        UserwiseAllMediaShowStateEvents()
}
