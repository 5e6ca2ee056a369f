package com.app.instastorytale.framework.presentation.ui.main.Settings.HelpAndFeedback

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The "visit website" card: opens the app's page in a browser. The code names no site of its own,
 * so this is the app's store page, the one address it shares for itself.
 */
class LinkClickListener(val feedbackFragment: Feedback) : View.OnClickListener {
    override fun onClick(v: View?) {
        feedbackFragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.instastorytale"))
        )
    }
}
