package app.auth.userinfo

import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager

/**
 * The current sign-in: the session the requests send (InstagramAuthSessionManager's cookie). While
 * a cookie is set this hands out the session manager, else null.
 */
object AppSession {
    @JvmStatic val instagramAuthSessionManager: InstagramAuthSessionManager?
        get() = if (InstagramAuthSessionManager.cookie != null) InstagramAuthSessionManager() else null

    fun getUserInfo(): String? = if (instagramAuthSessionManager != null) InstagramAuthSessionManager.userId ?: "" else null
}
