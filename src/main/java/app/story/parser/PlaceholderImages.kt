package app.story.parser

import com.app.instastorytale.R

/** Pictures shown where a sticker has none of its own. */
object PlaceholderImages {
    // A shared post's row
    val postPreview = R.drawable.posts
    // The picture of the highlight item that a link sheet was opened from (LinkNavigation sets it)
    var current: String? = null
}
