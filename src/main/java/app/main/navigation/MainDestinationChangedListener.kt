package app.main.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.app.instastorytale.R
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics

class MainDestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    /**
     * Called when the user navigates to a new destination.
     * Responsibilities:
     * - Track current destination for analytics
     * - Manage ad visibility based on destination
     * - Expand the app bar and close the drawer
     * - Hide keyboard when navigating
     * - Set the toolbar title and toolbar setup for the destination
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        // Lock drawer by default on navigation
        activity.lockDrawer()
        // Trigger vibration feedback or haptic effect on navigation
        activity.vibrateExtension.vibrate2(true)

        // Get current destination name for analytics
        val currentDestinationName = destination.displayName

        // Log screen view to Firebase Analytics
        with(com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity)) {
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, currentDestinationName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, currentDestinationName)
            })
        }

        // Define destinations where ads should NOT be shown
        val destinatioNId = destination.id
        val showArrayIds = destinatioNId == R.id.security ||
                destinatioNId == R.id.settings ||
                destinatioNId == R.id.payment ||
                destinatioNId == R.id.viewpagerSetAndPreview ||
                destinatioNId == R.id.feedback ||
                destinatioNId == R.id.torlaTroSettings ||
                destinatioNId == R.id.storyTrayHost ||
                destinatioNId == R.id.zoomImageStory ||
                destinatioNId == R.id.storyPlayer ||
                destinatioNId == R.id.storiesModeSelector ||
                destinatioNId == R.id.choose_Offline_Story_Posts ||
                destinatioNId == R.id.home_fragment ||
                destinatioNId == R.id.allSingleMediaPreviewHost ||
                destinatioNId == R.id.fetchAndViewProfilePic ||
                destinatioNId == R.id.userPostsViewAndDownload ||
                destinatioNId == R.id.generalMediaPlayer ||
                destinatioNId == R.id.highlightMediaPlayer ||
                destinatioNId == R.id.privacypolicy ||
                destinatioNId == R.id.singleMediaPostFromLinkSharing

        // Store destination ID in the ads manager
        activity.generalAdsManager.currentDestinationId = destination.id

        // Hide or show banner ads based on destination
        val destinationmatchstring = destination.id

        if (showArrayIds) {
            // Hide ads
            GeneralAdsManager.isBannerAdHidden = true

            activity.binding?.drawerLayout?.findViewById<ConstraintLayout>(R.id.badd)?.visibility =
                View.GONE
            activity.binding?.contentLayout?.visibility = View.GONE
        } else {
            if (destinationmatchstring != R.id.bottom_Dialog_Fragment) {
                // Expand AppBar (for toolbar visibility) for other destinations
                activity.binding?.appBarLayout?.setExpanded(true)
            }
        }

        // Forward to the tooltip, if there is one
        activity.tooltip?.let {
            it.tooltipView.close()
        }

        // Hide banner ad and close drawer
        activity.hideBannerAd()
        activity.drawerLayout?.close()

        // Hide keyboard when navigating
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // Set the toolbar title and the toolbar setup for the destination;
        // destinations not listed here are left unchanged
        when (destination.id) {
            R.id.home_fragment -> {
                activity.setToolbarTitleText("Link Download")
                activity.viewModel.toolbarSetup(activity.toolbar, R.id.home_fragment)
            }
            R.id.privacypolicy -> {
                activity.setToolbarTitleText("Privacy Policy")
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }
            R.id.settings -> {
                activity.setToolbarTitleText("Settings")
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }
            R.id.security -> {
                activity.setToolbarTitleText("Security")
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }
            R.id.helpandFeedback -> activity.viewModel.toolbarSetup(activity.toolbar, 0)
            R.id.aboutus2 -> activity.viewModel.toolbarSetup(activity.toolbar, 0)
            R.id.searchUserForProfileOnIg -> {
                activity.setToolbarTitleText("Search User")
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }

            R.id.choose_Offline_Story_Posts -> {
                activity.viewModel.toolbarSetup(activity.toolbar, R.id.choose_Offline_Story_Posts)
            }

            R.id.storiestray -> {
                activity.setToolbarTitleText("Stories")
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }

            R.id.posts -> {
                activity.viewModel.toolbarSetup(activity.toolbar, R.id.posts)
            }

            R.id.storiesModeSelector -> {
                activity.viewModel.toolbarSetup(activity.toolbar, R.id.storiesModeSelector)
            }

            R.id.userwiseallmediashow,
            R.id.singleUserstorypreview,
            R.id.allmediashow ,
            R.id.feedback,
            R.id.highlightsIndividualList ,
            R.id.singleMediaPostFromLinkSharing,
            R.id.tab_layout-> {
                activity.viewModel.toolbarSetup(activity.toolbar, 0)
            }
            else -> {
            }
        }

        // Unlock the drawer on the default screen, once toolbarSetup has marked it
        if (activity.viewModel.defaultScreenDisplaying) {
            activity.unlockDrawer()
        }
    }
}
