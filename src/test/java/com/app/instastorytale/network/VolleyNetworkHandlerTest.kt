package com.app.instastorytale.network

import org.robolectric.RuntimeEnvironment
import com.android.volley.RequestQueue
import com.app.instastorytale.business.data.network.ApiResponses.InstagramApiResult.InstagramApiResult
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.business.data.network.Volley.VolleyNetworkHandler.VolleyNetworkHandler_ApiResult
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servicestub.ServiceStub

/** The Volley handler completes every request, also when the service refuses or fails. */
@RunWith(RobolectricTestRunner::class)
class VolleyNetworkHandlerTest {
    private lateinit var stub: ServiceStub
    private lateinit var queue: RequestQueue

    @Before
    fun setUp() {
        stub = ServiceStub.start(0)
        System.setProperty(ServiceUrl.PROPERTY, stub.baseUrl())
        queue = ServiceUrl.newRequestQueue(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        InstagramAuthSessionManager.cookie = null
        System.clearProperty(ServiceUrl.PROPERTY)
        stub.stop()
    }

    private fun fetch(url: String): InstagramApiResult<String> {
        val handler = object : VolleyNetworkHandler_ApiResult<String>(
            url = url, requestQueue = queue, enableWebMapParams = true,
            webMap = InstagramAuthSessionManager().getIgWebHeadersAsHashMap()
        ) {
            override suspend fun doJsonObjectConversion(jsonObject: JSONObject?) = jsonObject.toString()
        }
        return awaitCall { handler.getAsApiResult() }
    }

    @Test
    fun sessionCookieReachesTheServiceThroughTheRewrittenHost() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        val result = fetch("https://www.instagram.com/web/search/topsearch/?context=blended&query=alice")
        assertTrue(result is InstagramApiResult.ApiSuccess)
        assertTrue((result as InstagramApiResult.ApiSuccess).data.contains("alice_travels"))
    }

    @Test
    fun missingSessionEndsAsUnauthorized() {
        val result = fetch("https://i.instagram.com/api/v1/feed/reels_tray/")
        assertTrue(result is InstagramApiResult.ApiUnauthorized)
    }

    @Test
    fun errorAnswersCompleteTheRequest() {
        InstagramAuthSessionManager.cookie = "sessionid=stub-session"
        // 404: any other client error is an error message.
        val notFound = fetch("https://i.instagram.com/api/v1/feed/user/nobody_here/username/?count=12")
        assertEquals("Unknown Error", (notFound as InstagramApiResult.ApiError).errorMessage)
        // 500: handled like 400, as a refusal.
        val serverError = fetch("https://i.instagram.com/api/v1/feed/user/99999999999999999999999/?count=12")
        assertTrue(serverError is InstagramApiResult.ApiUnauthorized)
    }
}
