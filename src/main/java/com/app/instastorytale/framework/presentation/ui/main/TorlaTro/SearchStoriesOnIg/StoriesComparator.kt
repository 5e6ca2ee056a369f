package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import com.app.instastorytale.RoomComponents.livedatafortray

/** Orders users as the search ranked them. */
class StoriesComparator : Comparator<livedatafortray> {
    override fun compare(a: livedatafortray, b: livedatafortray): Int = a.rankingposition.compareTo(b.rankingposition)
}
