package app.auth.security.navigation

import android.content.Intent
import android.view.View
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthenticationActivity
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.Security.Security
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

class AuthenticationClickListener(private val security: Security) : View.OnClickListener {

    /**
     * Handles click event on the authentication button/navigation.
     *
     * When clicked:
     * 1. Gets the host activity of the fragment (MainActivity).
     * 2. Navigates to AuthenticationActivity for login/sign-in flow.
     * 3. Finishes the current MainActivity.
     */
    override fun onClick(view: View) {
        // Get the host MainActivity from the fragment
        val mainActivity = security.activity as MainActivity

        // Start AuthenticationActivity intent
        val intent = Intent(mainActivity, AuthenticationActivity::class.java)
        security.startActivity(intent)

        // Close MainActivity so it is removed from the back stack
        mainActivity.finish()
    }
}
