/*
 * Declares the cache operations behind the story screens. They read and write the users in the
 * tray, each user's story media and seen flags, story metadata, profile picture URLs, highlights
 * and recent searches. Lookups that may find nothing return nullable types, and single-row inserts
 * return a Long.
 */
package app.cache.database

import app.stub.CachedStory
import app.stub.IgProfileUrl
import app.stub.JsonCache
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.RoomComponents.recentSearchedStories

/**
 * The story cache DAO, implemented by StoryDaoImpl. Kotlin calls it as suspend; the two methods
 * without suspend block the calling thread.
 */
interface AppDao {

    /**
     * This takes an offset, while the other media lookups take a user pk or a reel time.
     */
    suspend fun gettrayusermediabyuserpkandreeltimefordeletion(offset: Int): List<ReelItem>

    suspend fun gettrayusermediabyuserpkandreeltimeforplayer(userpk: Long): List<ReelItem>

    suspend fun updatecount(userpk: Long, count: Int)

    suspend fun getcount(requiredpk: Long): Int?

    suspend fun getlivedatatrayById(userid: Long): livedatafortray?

    suspend fun getlivedatatray(): List<livedatafortray>

    suspend fun inserttrayusermedia(trayusermedia: ReelItem): Long

    /**
     * Neither this method nor deleteTraymedia suspends, so a caller has to be on a background
     * thread or accept the blocking.
     */
    fun getstoryMetadataInfoByUsernameAndTime(username: String?, time: Long): JsonCache?

    suspend fun updatedfetchedposts(userpk: Long)

    suspend fun gettraymediacount1(requiredreel: Long): Int?

    suspend fun insertigProfileUrl(igProfileUrl: IgProfileUrl): Long

    suspend fun gettrayusermediabyuserpkandreeltime(pk: Long, requiredreeltime: Long): ReelItem?

    suspend fun gettraymediacount(userpk: Long): Int?

    suspend fun getLastSeenStoryMedia(userpk: Long, seen: Int): ReelItem?

    suspend fun deletelivedatatray1()

    suspend fun updatestoryMediaSeenField(seen: Boolean, mediapk: Long)

    suspend fun getRecentSearchedStoriesList(): List<recentSearchedStories>

    suspend fun deleteAllIndividualHighlights()

    /**
     * The same kind of Long comes back from the inserts of tray media, profile URLs and story
     * metadata.
     */
    suspend fun insertrecentSearchedStories(searchedStories: recentSearchedStories): Long

    suspend fun getAllIndividualsHighlight(): List<CachedStory>

    suspend fun deleteTorlaTroData()

    suspend fun getIgProfileUrlByUsername(username: String): IgProfileUrl?

    suspend fun updatetrayHasStories(userpk: Long, hasStories: Boolean)

    suspend fun deletetrayusermedia(trayusermedia: ReelItem)

    fun deleteTraymedia(username: String, time: Long)

    suspend fun deletelivedatatray()

    suspend fun insertstoryMetadataInfo(storymetadatainfo: JsonCache): Long

    /**
     * The tray list and the highlights list are inserted in one call each, rather than row by row.
     */
    suspend fun insertlivedatatrayList(list: List<livedatafortray>)

    suspend fun deleteRecentSearchedStoriesList(userid: Long)

    suspend fun insertAllIndividualsHighlihts(list: List<CachedStory>)

    suspend fun deleteTorlaTroTrayData()
}
