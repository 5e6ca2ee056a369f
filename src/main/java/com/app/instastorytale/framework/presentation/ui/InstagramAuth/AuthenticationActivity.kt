package com.app.instastorytale.framework.presentation.ui.InstagramAuth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

/**
 * Stand-in for the sign-in screen of the photo-sharing service, whose web sign-in is not rebuilt.
 * With LOGOUT_MODE it ends the session; then it reopens the main screen, as its callers finish it.
 */
class AuthenticationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("LOGOUT_MODE", false)) {
            InstagramAuthSessionManager.cookie = null
            InstagramAuthSessionManager.csrfToken = null
            InstagramAuthSessionManager.userId = null
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
