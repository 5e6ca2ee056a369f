package app.story.parser

import com.app.instastorytale.R

/** Pictures shown where a sticker has none of its own. */
object PlaceholderImages {
    // A shared post's row
    val postPreview = R.drawable.posts
}
