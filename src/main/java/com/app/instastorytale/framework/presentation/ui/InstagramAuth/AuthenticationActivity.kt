package com.app.instastorytale.framework.presentation.ui.InstagramAuth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.userinfo.UserInfoCallback
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

/**
 * Stand-in for the sign-in screen of the photo-sharing service, whose web sign-in is not rebuilt.
 * With LOGOUT_MODE it ends the session; with a session it logs the signed-in user's info; then it
 * reopens the main screen, as its callers finish it.
 */
class AuthenticationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("LOGOUT_MODE", false)) {
            InstagramAuthSessionManager.cookie = null
            InstagramAuthSessionManager.csrfToken = null
            InstagramAuthSessionManager.userId = null
        }
        // Once a session exists, the signed-in user's info is asked for and logged (UserInfoCallback)
        InstagramAuthSessionManager.userId?.takeIf { InstagramAuthSessionManager.cookie != null }?.let { id ->
            val request = object : JsonObjectRequest(Method.GET, "https://i.instagram.com/api/v1/users/$id/info/", null,
                UserInfoCallback(this), Response.ErrorListener { }) {
                override fun getHeaders(): MutableMap<String, String> = InstagramAuthSessionManager().getIgWebHeadersAsHashMap()
            }
            ServiceUrl.newRequestQueue(applicationContext).add(request)
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
