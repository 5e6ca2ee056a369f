/*
 * Looks up an Instagram user's web profile info by username, stores both profile picture URLs
 * through the story DAO and emits to a flow collector whether that store went through. The HTTP
 * request runs synchronously on Dispatchers.IO and the insert runs in the provider's database
 * context. In strict incognito mode, the standard-size URL is also written to the profile
 * repository. Any exception from the request, parsing or storage is swallowed, so the emitted
 * value is false unless the insert finished first.
 */
package com.app.instastorytale.Utils

import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import app.stub.IgProfileUrl
import com.app.instastorytale.business.data.network.retrofit.RetrofitInstance
import com.google.gson.JsonParser
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FetchUserProfilePicCollector(
    private val userId: String,
    private val provider: SharedFunctionsProvider,
    private val strictIncognito: Boolean
) {
    // Looks up the profile picture URLs, caches them and emits whether the lookup succeeded
    suspend fun collect(collector: FlowCollector<Boolean>) {
        // Mutable holder that starts false, so the block run on the IO dispatcher can set the
        // result that is read after it returns.
        val fetchSuccess = Ref.BooleanRef()

        withContext(Dispatchers.IO) {
            try {
                val headers = HashMap<String, String>()
                headers["x-ig-app-id"] = "YOUR_IG_APP_ID"
                headers["user-agent"] = InstagramAuthSessionManager.useragent

                // The userId is URL-encoded into the username query parameter, so spaces or
                // symbols in it cannot break the query string.
                val url = "https://i.instagram.com/api/v1/users/web_profile_info/?username=" +
                    URLEncoder.encode(userId, "UTF-8")
                val response = RetrofitInstance.api.getUserProfileInfo(headers, url).execute()

                if (response.isSuccessful) {
                    try {
                        val data = response.body()?.string()
                        // A body without a data.user object throws here, and the inner catch turns
                        // that into a false result.
                        val obj = JsonParser.parseString(data).asJsonObject
                            .getAsJsonObject("data").getAsJsonObject("user")

                        val profilePic = obj.get("profile_pic_url").asString
                        val profilePicHd = obj.get("profile_pic_url_hd").asString

                        // The insert is awaited, so the row is stored before the emit below.
                        withContext(provider.contextProvider.databaseContext()) {
                            provider.storyDao.insertigProfileUrl(IgProfileUrl(userId, profilePic, profilePicHd))
                        }

                        // Set only after the insert returns, so a later failure in the repository
                        // update still leaves the result true.
                        fetchSuccess.element = true
                        if (strictIncognito) {
                            provider.profileRepository.updateProfilePicUrl(userId, profilePic)
                        }
                    } catch (e: Exception) {}
                }
            } catch (e: Exception) {}
        }
        // Emitting after withContext keeps the emit in the collector's own context, which Flow
        // requires, instead of on the IO dispatcher.
        collector.emit(fetchSuccess.element)
    }
}
