/*
 * Exercises the story cache through AppDatabase.create and its storyDao. Tray users, story media
 * with nested music stickers, profile URLs, JSON metadata and highlights are written and read
 * back, partly through the repository and interactor that wrap the DAO. The second test writes at
 * the current schema and closes the file. It then drops dbentity12 and sets the version to 1 with
 * plain SQLite and reopens, so create must bring the file forward without losing rows. Each test
 * starts from a deleted file.
 */
package com.app.instastorytale.core

import android.database.sqlite.SQLiteDatabase
import app.stub.CachedStory
import app.stub.IgProfileUrl
import app.stub.JsonCache
import app.stub.ReelItem
import com.app.instastorytale.RoomComponents.livedatafortray
import com.app.instastorytale.business.data.cache.AppDatabase
import com.app.instastorytale.business.data.cache.readFromDbWithPagination
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepositoryImpl
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import com.app.instastorytale.business.domain.Models.PostsModel.storymusic
import com.app.instastorytale.business.domain.Models.PostsModel.storymusicjsonmodel
import com.app.instastorytale.business.interactors.HighlightMediaContent.GetAllIndividualHighlightList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The story cache database keeps what the app's DAO writes, and a version 1 file is upgraded. */
@RunWith(RobolectricTestRunner::class)
class StoryCacheDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One music sticker is shared by every media row. Reading its musicName back shows the nested
     * object survives a write and a read.
     */
    private val music = allinone(
        storyMusicStickers = storymusicjsonmodel(
            arrayListOf(storymusic("https://m/1.mp3", "Song", null, null, null, "Artist", null, "7"))
        )
    )

    /**
     * The timestamp argument is 1700000000 plus mediapk, so media 1 gets 1700000001 and media 2
     * gets 1700000002; each image URL also carries the mediapk.
     */
    private fun media(mediapk: Long, userpk: Long) =
        ReelItem(mediapk, userpk, "user$userpk", "User $userpk", false, "https://img/$mediapk", "https://img/$mediapk", 1700000000L + mediapk, music, false)

    @Before
    fun setUp() {
        // Deleting the file before each test makes create start empty, so neither test sees the
        // other's rows.
        context.deleteDatabase(AppDatabase.DATABASE_NAME)
    }

    @Test
    fun storesAndReadsBackTrayUsersStoryMediaJsonCacheAndProfileUrls() = runBlocking {
        val database = AppDatabase.create(context)
        val dao = database.storyDao()
        dao.insertlivedatatrayList(listOf(livedatafortray(1, 42L, "user42", "User 42", "https://p/42", 0, 1700000001L, false, false, false, true, true)))
        // Both updates change the row inserted above in place, so the read below sees a count of 2
        // and no stories instead of the inserted values.
        dao.updatecount(42L, 2)
        dao.updatetrayHasStories(42L, false)
        val trayUser = dao.getlivedatatrayById(42L)!!
        assertEquals(2, trayUser.mediacount)
        assertEquals(false, trayUser.hasStories)
        assertEquals(2, dao.getcount(42L))

        dao.inserttrayusermedia(media(1L, 42L))
        dao.inserttrayusermedia(media(2L, 42L))
        // Only media 1 is marked seen. The flags sorted by mediapk therefore read true then false,
        // and the last seen media for user 42 is media 1.
        dao.updatestoryMediaSeenField(true, 1L)
        val stories = dao.gettrayusermediabyuserpkandreeltimeforplayer(42L).sortedBy { it.mediapk }
        assertEquals(listOf(true, false), stories.map { it.seen })
        assertEquals("Song", stories[0].allinone!!.storyMusicStickers!!.musicList[0].musicName)
        assertEquals(1L, dao.getLastSeenStoryMedia(42L, 1)!!.mediapk)
        assertEquals(2, dao.gettraymediacount1(42L))
        // The lookup by user and time 1700000002 finds media 2, the time media(2, 42) was given.
        assertEquals(2L, dao.gettrayusermediabyuserpkandreeltime(42L, 1700000002L)!!.mediapk)

        // The repository pages through all media, 30 rows a page, ending on an empty page.
        val pages = mutableListOf<Int>()
        // The callback records each page's size; MainRepositoryImpl wraps this same DAO, so it
        // pages over the two rows inserted above.
        readFromDbWithPagination.gettrayusermediabyuserpkandreeltimefordeletion({ pages.add(it.size) }, MainRepositoryImpl(dao))
        assertEquals(listOf(2, 0), pages)

        dao.insertigProfileUrl(IgProfileUrl("user42", "https://p/42", "https://p/42hd"))
        assertEquals("https://p/42hd", dao.getIgProfileUrlByUsername("user42")!!.hdurl)
        // An unknown username yields null rather than an error.
        assertNull(dao.getIgProfileUrlByUsername("nobody"))

        // The time is stored as text, yet the lookup below finds the row with the same number
        // passed as a Long.
        dao.insertstoryMetadataInfo(JsonCache("1700000000", "user42", "{\"reels\":{}}"))
        withContext(Dispatchers.IO) {
            val cached = dao.getstoryMetadataInfoByUsernameAndTime("user42", 1700000000L)!!
            assertEquals("{\"reels\":{}}", cached.jsonstr)
            // No pk was passed for this row, so a positive pk shows the database assigned one on
            // insert.
            assertTrue(cached.pk > 0)
            // Deleting by the same user and time removes the metadata row, so the identical lookup
            // then returns null.
            dao.deleteTraymedia("user42", 1700000000L)
            assertNull(dao.getstoryMetadataInfoByUsernameAndTime("user42", 1700000000L))
        }

        dao.insertAllIndividualsHighlihts(listOf(CachedStory(9L, "https://v/9", true, 1700000009L, "https://t/9", null)))
        // The interactor is invoked as a function over the DAO and returns a result carrying
        // either data or a message.
        val highlights = GetAllIndividualHighlightList(dao)()
        assertEquals("https://t/9", highlights.data!!.single().thumbnailUrl)
        dao.deleteTorlaTroData()
        // Once the highlights are cleared, the interactor reports the empty case through the
        // message emptylist instead of data.
        assertEquals("emptylist", GetAllIndividualHighlightList(dao)().message)
        database.close()
    }

    @Test
    fun upgradesAVersionOneFileAndKeepsItsRows() = runBlocking {
        // Writes one media row (mediapk 5, user 7) at the current schema, so it is there to
        // survive the upgrade.
        val first = AppDatabase.create(context)
        first.storyDao().inserttrayusermedia(media(5L, 7L))
        first.close()
        // A version 1 file: the same tables without dbentity12.
        SQLiteDatabase.openDatabase(context.getDatabasePath(AppDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE dbentity12")
            // With the version lowered to 1, the next create sees an older file and has to bring
            // it forward.
            it.version = 1
        }
        val upgraded = AppDatabase.create(context)
        val dao = upgraded.storyDao()
        // The row written before the downgrade is still readable after the reopen.
        assertEquals(5L, dao.gettrayusermediabyuserpkandreeltimeforplayer(7L).single().mediapk)
        // Here an explicit pk of 3 is given and read back, so the table accepts a key set by the
        // caller after the upgrade.
        dao.insertstoryMetadataInfo(JsonCache("5", "user7", "{}", 3L))
        withContext(Dispatchers.IO) {
            assertEquals(3L, dao.getstoryMetadataInfoByUsernameAndTime("user7", 5L)!!.pk)
        }
        upgraded.close()
    }
}
