package com.app.instastorytale.framework.presentation.ui.AppUpdateInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.instastorytale.R

/**
 * Offers the update found on the Play Store. A critical update ("criticalUpdate") cannot be put
 * off: "Later" is hidden, and leaving this screen leaves the app.
 */
class UpdateAvailableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_available)
        val critical = intent.getBooleanExtra("criticalUpdate", false)
        findViewById<TextView>(R.id.update).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
        findViewById<TextView>(R.id.later).apply {
            visibility = if (critical) View.GONE else View.VISIBLE
            setOnClickListener { finish() }
        }
    }
}
