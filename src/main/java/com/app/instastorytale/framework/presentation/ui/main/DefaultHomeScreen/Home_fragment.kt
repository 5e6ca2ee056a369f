/*
 * Hosts the home screen where a post link is entered. It wires the link field and its buttons to
 * listener objects built with this fragment, and it shows native and interstitial ads.
 * onViewCreated finds the views, observes the shared loading state and installs a back handler. It
 * then collects two ad flows in the view's scope and picks button backgrounds from the theme
 * setting. onResume fills the native ad only while no single post is loaded. View references live
 * in nullable fields that are cleared in onDestroyView, so code here reaches them with safe calls.
 */
package com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.home.ui.ClickLaunchListener
import app.home.ui.CursorShowClickListener
import app.home.ui.DownloadClickListener
import app.home.ui.HiltFragmentBase
import app.home.ui.LoadingVisibilityObserver
import app.home.ui.PasteLinkClickListener
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import app.billing.dialog.VibrateExtension
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaPostFromLinkViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** In this fragment User can paste post link */

@AndroidEntryPoint
class Home_fragment : HiltFragmentBase(R.layout.fragment_home_fragment) {

    /**
     * Filled by Hilt when the fragment attaches, so it is ready by onViewCreated and onResume.
     */
    @Inject
    lateinit var generalAdsManager: GeneralAdsManager

    /**
     * The view references below stay null until onViewCreated and become null again after
     * onDestroyView.
     */
    var linkbt: CardView? = null
    var nativeAdView: NativeAdView? = null
    var pastelinkbt: CardView? = null
    /**
     * Scoped to this fragment; its themeProvider decides the button backgrounds set at the end of
     * onViewCreated.
     */
    val viewModel: DefaultHomeScreenViewModel by viewModels()
    @JvmField var linkInput: EditText? = null

    // Cleared once a pasted link has been put in the field
    @JvmField var autoPaste = true

    // The frames beside the link field, hidden while a post is shown below it
    @JvmField var firstFrame: FrameLayout? = null
    @JvmField var secondFrame: FrameLayout? = null
    @JvmField var thirdFrame: FrameLayout? = null
    var ccview: CardView? = null

    @Inject
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider

    @Inject
    lateinit var vibrate: VibrateExtension
    /**
     * Set only by the interstitial's completion callback and never reset, so after it runs every
     * later true on adVisibleState is just turned back to false.
     */
    var adShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstFrame = view.findViewById(R.id.firstFrame)
        secondFrame = view.findViewById(R.id.secondFrame)
        thirdFrame = view.findViewById(R.id.thirdFrame)
        // loadingState sits in the companion object and is shared by every instance; observing
        // with viewLifecycleOwner drops the observer when the view is destroyed.
        DefaultHomeScreenViewModel.loadingState.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        nativeAdView = requireView().findViewById<NativeAdView>(R.id.native_ad_view)


        linkInput = requireView().findViewById(R.id.link)
        linkInput?.isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.goadsfreesmall).setOnClickListener(
            ClickLaunchListener(this)
        )


        // Registered with the view lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The host must be MainActivity, or this cast throws.
                    val mainActivity = (requireActivity()) as MainActivity

                    val adContainer = mainActivity.binding?.drawerLayout?.findViewById<View>(R.id.native_interstitial_ad)
                    val isAdShowing = adContainer != null && adContainer.visibility == View.VISIBLE
                    // While the native interstitial container in the activity's drawer is visible,
                    // the back press is swallowed.
                    if (isAdShowing) {
                        return
                    }
                    // Without disabling first, the re-dispatch below would reach this same
                    // callback again; once disabled it stays off for this view, and later presses
                    // go to the next handler or the default action.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }
            })
        linkbt = requireView().findViewById(R.id.linkcview)
        ccview = requireView().findViewById(R.id.ccview)
        pastelinkbt = requireView().findViewById(R.id.pastelinkcview)
        // Collected in the view lifecycle's scope, so collection ends with the view. The safe call
        // covers emissions after onDestroyView has cleared nativeAdView.
        generalAdsManager.adVisibleFlow.onEach {
            if (it) {
                nativeAdView?.visibility = View.GONE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A true value forces one interstitial; its callback launches in the fragment's
        // lifecycleScope because emit suspends, then records adShown and resets the state to
        // false.
        generalAdsManager.adVisibleState.onEach {
            if (it) {
                if (!adShown) {

                    generalAdsManager.showInterstitial(
                        {
                            lifecycleScope.launch {
                                adShown = true
                                generalAdsManager.adVisibleState.emit(false)
                            }
                        },
                        activity as MainActivity
                        , this@Home_fragment.view,
                        forceShowAds = true
                    )
                } else {
                    // After the callback has run, a new true is reset at once and no further
                    // interstitial is shown.
                    generalAdsManager.adVisibleState.emit(false)
                }

            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        linkInput?.isCursorVisible = false

        // Set up the listener for edit text click
        linkInput?.setOnClickListener(CursorShowClickListener(this))

        // Set up the listener for paste link button click
        pastelinkbt?.setOnClickListener(PasteLinkClickListener(this))

        // Set up the listener for link button click
        linkbt?.setOnClickListener(DownloadClickListener(this))

        val context = requireContext()
        // The link button's background follows the app theme mode. The light mode and 0 both use
        // the transparent-white selector, and the light mode sets a dull-white color first.
        when (viewModel.themeProvider.getCurrentAppTheme()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                linkbt?.setBackgroundColor(ContextCompat.getColor(context, R.color.dullwhite))
                linkbt?.background =
                    ContextCompat.getDrawable(context, R.drawable.default_selector_transparent_white)

            }
            0 -> {
                linkbt?.background =
                    ContextCompat.getDrawable(context, R.drawable.default_selector_transparent_white)
            }
            else -> {
                // Any other mode follows the system night setting
                val currentNightMode =
                    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                // uiMode is masked down to its night bits, leaving UNDEFINED, NO or YES; only
                // UNDEFINED also restyles the paste button, with the blue selector.
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        linkbt?.background =
                            ContextCompat.getDrawable(context, R.drawable.default_selector_transparent)
                        pastelinkbt?.background =
                            ContextCompat.getDrawable(context, R.drawable.default_selector_blue)
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        linkbt?.background =
                            ContextCompat.getDrawable(context, R.drawable.default_selector_transparent_white)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        linkbt?.setBackgroundColor(ContextCompat.getColor(context, R.color.dullwhite))
                        linkbt?.background =
                            ContextCompat.getDrawable(context, R.drawable.default_selector_transparent)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs in the fragment's lifecycleScope; while a single post is loaded, the native ad view
        // is left as it is.
        lifecycleScope.launch {
            if (SingleMediaPostFromLinkViewModel.loadedPostInfo?.singlePost == null) {
                nativeAdView?.let { generalAdsManager.populateNativeAd(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadingState outlives the fragment, so it is reset here; a LiveData hands its latest
        // value to new observers, and a leftover true would reach the next instance.
        DefaultHomeScreenViewModel.loadingState.value = false
    }

    /**
     * The fragment can outlive its view, for example on the back stack, so each view reference is
     * dropped here to avoid holding the old view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        linkInput = null
        firstFrame = null
        secondFrame = null
        thirdFrame = null
        pastelinkbt = null
        linkbt = null
        ccview = null
        nativeAdView = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
