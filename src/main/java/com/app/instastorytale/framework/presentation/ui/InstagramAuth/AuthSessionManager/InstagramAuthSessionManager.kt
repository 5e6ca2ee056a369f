package com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager

import app.auth.userinfo.AppSession

/**
 * The signed-in web session, kept in memory: the sign-in stores the session cookie, csrf token and
 * user id here, and every request reads its headers from them when it is built.
 */
class InstagramAuthSessionManager {

    val appSession = AppSession

    // Headers of the web endpoints; without a session no cookie is sent and the service asks for
    // a login.
    fun getIgWebHeadersAsHashMap(): HashMap<String, String> {
        val headers = getAuthHeaders()
        headers["x-ig-app-id"] = "YOUR_IG_APP_ID"
        csrfToken?.let { headers["x-csrftoken"] = it }
        return headers
    }

    fun getAuthHeaders(): HashMap<String, String> {
        val headers = hashMapOf("user-agent" to useragent)
        cookie?.let { headers["cookie"] = it }
        return headers
    }

    fun getAuthToken(): String? = cookie

    companion object {
        @JvmField var cookie: String? = null
        @JvmField var csrfToken: String? = null
        @JvmField var userId: String? = null
        @JvmField var useragent: String =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/95.0.4638.69 Safari/537.36"
    }
}
