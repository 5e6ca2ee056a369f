package com.app.instastorytale.framework.presentation.ui.StartUp

import android.content.Intent
import android.os.Bundle
import app.ui.startup.di.GeneratedStartupActivity
import com.app.instastorytale.framework.presentation.ui.main.MainActivity

/**
 * The launcher. It opens MainActivity and closes. A link shared to the app (ACTION_SEND text, or
 * ACTION_VIEW of a link) goes on as "IS_SHARED", which MainActivity opens as the shared post;
 * "SHOW_CONFIRM_DIALOG" is handed on as it came.
 */
class StartupActivity : GeneratedStartupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(this, MainActivity::class.java)
        val shared = when (intent?.action) {
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)
            Intent.ACTION_VIEW -> intent.dataString
            else -> null
        }
        shared?.let { main.putExtra("IS_SHARED", it) }
        if (intent?.getBooleanExtra("SHOW_CONFIRM_DIALOG", false) == true) {
            main.putExtra("SHOW_CONFIRM_DIALOG", true)
        }
        startActivity(main)
        finish()
    }
}
