package com.app.instastorytale.framework.AdsManager

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.android.material.appbar.AppBarLayout

/**
 * The app's ad manager. The ad network itself is not part of this build (ad services get no
 * replacement): no ad is ever filled, so the banner area stays hidden and the app runs ad-free.
 */
class GeneralAdsManager {

    // The screen on show, set on each destination change
    var currentDestinationId: Int = 0

    // True when an ad covers the screen; screens hide their own native ad then
    val adVisibleFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // True asks the screen on show for an interstitial
    val adVisibleState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // False once the native ad has given way to the premium screen
    val appDao = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // The native ad flow in progress; the premium step starts a new one
    var adJob: Job = Job()

    fun setJob(job: Job) {
        adJob = job
    }

    /** With no ad network, no interstitial is filled: the screen goes on at once. */
    fun showInterstitial(onFinished: () -> Unit, activity: MainActivity, view: View?, forceShowAds: Boolean = false) {
        onFinished()
    }

    /** The interstitial before a screen's content: with none filled, the content shows at once. */
    fun showInterstitialAd(onInterstitialLoadedCallBack: () -> Unit, activity: MainActivity, view: View?) =
        showInterstitial(onInterstitialLoadedCallBack, activity, view)

    /**
     * The ad before playback (a story or post player calls it with its placement). With no ad
     * network, no ad is filled: playback goes on at once.
     */
    fun showAd(onFinished: () -> Unit, activity: MainActivity, placement: Int, forceShowAds: Boolean, showLoading: Boolean = true) {
        onFinished()
    }

    /** With no ad network, the native ad place stays empty and hidden. */
    suspend fun populateNativeAd(nativeAdView: NativeAdView) {
        nativeAdView.visibility = View.GONE
    }

    /**
     * Shows the banner in the placeholder unless banners are hidden or premium is active. With no
     * ad network, there is nothing to show and the placeholder is hidden.
     */
    suspend fun showBanner(
        placeholder: ConstraintLayout?,
        appBarLayout: AppBarLayout?,
        adText: TextView?,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) {
        placeholder?.visibility = View.GONE
    }

    companion object {
        // Set when the screen on show carries no banner
        var isBannerAdHidden = false

        // True while a premium plan is active: no ads at all
        var premiumActive = false

        // True while an ad covers a player, false once it is gone; players pause and resume on it
        val adChannel = Channel<Boolean>(Channel.CONFLATED)

        // The ad ready to show; a purchase drops it
        @JvmField
        var currentAd: Any? = null
    }
}
