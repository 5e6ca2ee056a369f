/*
 * Opens AuthenticationActivity with LOGOUT_MODE set to true, then finishes the hosting
 * MainActivity so it leaves the back stack.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthenticationActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

class LogoutConfirmAction(private val settings: Settings) : Function1<MaterialDialog, Unit> {

    override fun invoke(dialog: MaterialDialog) {
        // The fragment must be attached to a MainActivity, because the cast throws otherwise.
        val intent = Intent((settings.activity as MainActivity), AuthenticationActivity::class.java)
        intent.putExtra("LOGOUT_MODE", true)
        settings.startActivity(intent)
        (settings.activity as MainActivity).finish()
    }

}
