package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.app.instastorytale.business.domain.Models.PostsModel.allinone

/**
 * The stickers of the story on show, a tap area each: a tap opens the story links sheet for that
 * sticker (TapForNextHandler), and the story pauses while it is open (LinkClickedErrorHandler).
 */
fun TrayFashionSingleUserPlayer.showStickers(story: allinone?) {
    stickersBar?.showStickerTaps(story) { sticker ->
        TapForNextHandler(this)(sticker)
        pbAdapter.cancelJob("LinkClicked")
    }
}

/** Lays the stickers of [story] in this bar, a tap area each, whose tap gives [onTap] the sticker's bundle. */
fun LinearLayout.showStickerTaps(story: allinone?, onTap: (Bundle) -> Unit) {
    removeAllViews()
    for (sticker in stickerBundles(story)) {
        addView(TextView(context).apply {
            text = sticker.getString("label")
            setTextColor(Color.WHITE)
            setPadding(16, 8, 16, 8)
            setOnClickListener { onTap(sticker) }
        })
    }
}

/** A bundle per sticker as the story links sheet reads it: a post (a), a profile (b), a link (c), a location (e), a hashtag (f). */
private fun stickerBundles(story: allinone?): List<Bundle> = buildList {
    story?.storyFeedMedia?.feedMediaList?.forEach { post ->
        post.shortcode?.let { add(bundleOf("modeltype" to "a", "sc" to it, "label" to "Post")) }
    }
    story?.reelMentions?.mentions?.forEach {
        add(bundleOf("modeltype" to "b", "username" to it.username, "fullname" to it.fullName.orEmpty(), "url" to it.profilePicUrl.orEmpty(), "label" to "@" + it.username))
    }
    story?.storyLinkStickers?.stickers?.forEach {
        add(bundleOf("modeltype" to "c", "link" to it.url, "linktitle" to (it.displayUrl ?: it.url), "label" to (it.displayUrl ?: it.url)))
    }
    story?.storyLocations?.locations?.forEach {
        add(bundleOf("modeltype" to "e", "locationname" to it.name, "locationpk" to it.locationPk, "label" to it.name))
    }
    story?.storyHashtags?.hashtags?.forEach { add(bundleOf("modeltype" to "f", "hashtagname" to it.name, "label" to "#" + it.name)) }
}
