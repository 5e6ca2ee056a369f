package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen

import app.stub.ReelItem

/** The story on show as the player's header reads it: when it was taken, its kind, its music. */
class CurrentStory(val takenAt: Long, val isVideo: Boolean, val details: Details?) {
    class Details(val music: Music?)

    class Music(val items: List<Item>)

    class Item(val title: String?, val subtitle: String?)

    companion object {
        fun of(item: ReelItem) = CurrentStory(
            item.reeltime,
            item.mediatype,
            item.allinone?.storyMusicStickers?.let { stickers ->
                Details(Music(stickers.musicList.map { Item(it.musicName, it.artistName) }))
            }
        )
    }
}
