/*
 * Builds the app's Volley API client wired as the app wires it: a request queue from ServiceUrl, a
 * JSON conversion service over an in-memory Room database's story DAO, and the auth session
 * manager. Each endpoint is then run against a local service stub. setUp starts the stub on port
 * 0, points ServiceUrl's system property at it and sets a session cookie; tearDown clears the
 * property and cookie, closes the database and stops the stub. Request URLs name the public hosts,
 * yet the answers come from the stub because of that property. Every call goes through awaitCall,
 * which runs it off the main thread while idling the main looper, and success() unwraps the
 * ApiSuccess data.
 */
package com.app.instastorytale.network

import androidx.room.Room
import app.network.flow.NetworkBoundResourceFlow
import com.app.instastorytale.business.data.cache.AppDatabase
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult.ApiSuccess
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.business.data.network.Volley.JsonObjConversion.JsonObjConversionServiceImpl
import com.app.instastorytale.business.data.network.Volley.Response_ApiResult.volleyInsragramApiServiceImpl
import com.app.instastorytale.business.data.sharedDataSource.MainRepository.MainRepositoryImpl
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servicestub.ServiceStub

/** The API client, joined as the app joins it, reads the service stand-in into the app's models. */
@RunWith(RobolectricTestRunner::class)
class InstagramApiClientTest {
    private lateinit var stub: ServiceStub
    private lateinit var db: AppDatabase
    private lateinit var api: volleyInsragramApiServiceImpl

    @Before
    fun setUp() {
        stub = ServiceStub.start(0)
        System.setProperty(ServiceUrl.PROPERTY, stub.baseUrl())
        // The cookie is static on the session manager; missingSessionAsksForLogin clears it to
        // reach the login path, and tearDown resets it so no test inherits it.
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val context = RuntimeEnvironment.getApplication()
        // An in-memory database disappears when closed, so stories stored by one test never reach
        // the next.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val session = InstagramAuthSessionManager()
        api = volleyInsragramApiServiceImpl(
            ServiceUrl.newRequestQueue(context), JsonObjConversionServiceImpl(db.storyDao(), session), session
        )
    }

    @After
    fun tearDown() {
        InstagramAuthSessionManager.cookie = null
        System.clearProperty(ServiceUrl.PROPERTY)
        db.close()
        stub.stop()
    }

    /**
     * A plain cast: any error or unauthorized result ends the test with a ClassCastException
     * rather than with an assertion message.
     */
    private fun <T> success(result: InstagramApiResult<T>): T = (result as ApiSuccess<T>).data

    @Test
    fun storiesTrayListsFollowedUsersWithStories() {
        val tray = success(awaitCall { api.getLatestStoriesTrayList("https://i.instagram.com/api/v1/feed/reels_tray/") })
        assertEquals(setOf("alice_travels", "bob_cooks", "carol_art"), tray.map { it.username }.toSet())
        // Ranking positions are compared after sorting, so only the set 1, 2, 3 is checked and not
        // the tray's order.
        assertEquals(listOf(1, 2, 3), tray.map { it.rankingposition }.sorted())
    }

    @Test
    fun userStoriesMapToTheirUser() {
        val stories = success(awaitCall {
            // hashMapOf(0 to 1001L) maps key 0 to the reel id named in reel_ids; the result map is
            // keyed by that id, hence the lookup with 1001L.
            api.getReelsList("https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=1001", hashMapOf(0 to 1001L),
                HashMap(), MainRepositoryImpl(db.storyDao()), CoroutineScope(Dispatchers.IO), null)
        })[1001L]!!
        // The first story is a picture (mediatype false) and the second a video whose url ends
        // with the served clip.
        assertEquals(listOf(false, true), stories.map { it.mediatype })
        assertTrue(stories[1].url.endsWith("/media/clip.mp4"))
        assertEquals("Dave Music", stories[0].allinone!!.storyMusicStickers!!.musicList[0].artistName)
    }

    @Test
    fun postsArePagedByCursor() {
        // The first page, asked for by username, gives 12 posts and a cursor; the second call, by
        // user id, passes that cursor as max_id along with the first page's posts, and the result
        // holds all 15 with hasMore false.
        val first = success(awaitCall { api.getPostsMedia("https://i.instagram.com/api/v1/feed/user/alice_travels/username/?count=12", emptyList()) })
        assertEquals(12, first.posts!!.size)
        assertTrue(first.hasMore)
        val next = success(awaitCall {
            api.getPostsMedia("https://i.instagram.com/api/v1/feed/user/1001/?count=12&max_id=" + first.cursor, first.posts!!)
        })
        assertEquals(15, next.posts!!.size)
        assertFalse(next.hasMore)
        // ALICE02 is the multi-item post, with two sidecar children.
        assertEquals(2, next.posts!!.first { it.shortcode == "ALICE02" }.sidecar!!.size)
    }

    @Test
    fun highlightsAndTheirMedia() {
        val covers = success(awaitCall { api.getHighlightPreviews("https://i.instagram.com/api/v1/users/web_profile_info/?username=alice_travels") })
        assertEquals(listOf("Paris", "Food"), covers.highlightReels.map { it.title })
        val media = success(awaitCall {
            // The same highlight id is sent in reel_ids with its prefix, URL-encoded, and bare as
            // the second argument.
            api.getAllHighlights("https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=highlight%3A17841000000000001", "17841000000000001")
        })
        assertEquals(2, media.size)
    }

    @Test
    fun postByShortcodeWithOwnerName() {
        // The URL as GeneralMediaPlayerViewModel.getIgModel builds it.
        val url = "https://www.instagram.com/graphql/query/?query_hash=1f950d414a6e11c98c556aa007b3157d&variables=%7B%22shortcode%22%3A%22" +
            "ALICE03" + "%22%2C%22child_comment_count%22%3A3%2C%22fetch_comment_count%22%3A40%2C%22parent_comment_count%22%3A24%2C%22has_threaded_comments%22%3Atrue%7D"
        // The success data is nullable here, hence the !!.
        val post = success(awaitCall { api.getSingleIgMedia(url) })!!
        assertTrue(post.isVideo)
        assertEquals("Sunset video", post.caption)
        assertEquals("Alice Travels", post.fullname)
    }

    @Test
    fun searchFindsUsersForStoriesAndForMedia() {
        val url = "https://www.instagram.com/web/search/topsearch/?context=blended&query=bob&rank_token=0.4502558247907513&include_reel=true"
        // One search URL serves both parsers: the stories search yields usernames, the media
        // search full names and the following flag.
        assertEquals(listOf("bob_cooks"), success(awaitCall { api.searchUserByQueryForStories(url) }).map { it.username })
        val users = success(awaitCall { api.searchUserByQueryForMedia(url) })
        assertEquals("Bob Cooks", users.single().fullName)
        assertTrue(users.single().isFollowing)
    }

    @Test
    fun missingSessionAsksForLogin() {
        InstagramAuthSessionManager.cookie = null
        // The three constructor arguments are passed as they are; doNetworkCall supplies the
        // search call, and createSuccessDataState would turn an ApiSuccess into a data state.
        val resource = object : NetworkBoundResourceFlow<Any, Any>(false, null, 3) {
            override suspend fun doNetworkCall(): InstagramApiResult<Any> =
                api.searchUserByQueryForStories("https://www.instagram.com/web/search/topsearch/?query=bob")
            override fun createSuccessDataState(apiResult: ApiSuccess<Any>) = DataState.data(apiResult.data)
        }
        val states = awaitCall { resource.result.toList() }
        assertTrue(states[0].loading)
        // With no cookie the flow emits a loading state first, then a state whose message content
        // is LOGIN_REQUIRED.
        assertEquals("LOGIN_REQUIRED", states[1].message!!.peekContent())
    }

    @Test
    fun errorAnswersCompleteWithAnErrorResult() {
        // An unknown username makes the client return ApiError carrying the message "Unknown
        // Error".
        val notFound = awaitCall { api.getPostsMedia("https://i.instagram.com/api/v1/feed/user/nobody_here/username/?count=12", emptyList()) }
        assertEquals("Unknown Error", (notFound as InstagramApiResult.ApiError).errorMessage)
        // A server error (500) is handled like a 400 answer, as a refusal.
        val serverError = awaitCall { api.getPostsMedia("https://i.instagram.com/api/v1/feed/user/99999999999999999999999/?count=12", emptyList()) }
        assertTrue(serverError is InstagramApiResult.ApiUnauthorized)
    }
}
