package app.auth.userinfo

import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager

/** The current sign-in: the session manager while a user is signed in, else null. */
object AppSession {
    @JvmField var instagramAuthSessionManager: InstagramAuthSessionManager? = null

    fun getUserInfo(): String? = if (instagramAuthSessionManager != null) InstagramAuthSessionManager.userId else null
}
