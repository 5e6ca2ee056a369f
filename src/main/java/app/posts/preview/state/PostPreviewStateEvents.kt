/*
 * A sealed event set whose one event fetches posts, given an optional next id that defaults to
 * null.
 */
package app.posts.preview.state

sealed class PostPreviewStateEvents {
    class FetchPosts(val nextId: String? = null) : PostPreviewStateEvents()
}
