/*
 * A settings fragment whose onViewCreated binds the layout, looks up the row layouts, fills the
 * value labels from stored preferences and session state, and attaches one click listener object
 * to each row. The dialog action classes in this package call back into its public members
 * (binding, viewModel, vibrate, setVibrateStatus, loadDefaultScreenName) to store choices and
 * refresh labels. onDestroyView nulls the row references and the binding, so every use of them
 * goes through safe calls and does nothing once the view is gone.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.Main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.app.instastorytale.R
import app.billing.dialog.VibrateExtension
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import app.ui.binding.FragmentSettingsBinding
import app.settings.listeners.*
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import app.auth.userinfo.AppSession
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel
import com.app.instastorytale.framework.presentation.ui.main.Settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Settings : SettingsFragmentBase(R.layout.fragment_settings) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    var binding: FragmentSettingsBinding? = null

    /**
     * Row layouts kept for wiring click listeners, nulled together with the binding in
     * onDestroyView.
     */
    var themebt: ConstraintLayout? = null
    var logout: ConstraintLayout? = null
    var vibratee: ConstraintLayout? = null
    var offlineeffect: ConstraintLayout? = null
    var homescreensettings: ConstraintLayout? = null
    var paymentsettings: ConstraintLayout? = null

    /**
     * Left unset when the attached context does not implement UICommunicationListener, and reading
     * it then throws UninitializedPropertyAccessException.
     */
    lateinit var uiCommunicationListener: UICommunicationListener
    @Inject
    lateinit var vibrate: VibrateExtension

    val viewModel: SettingsViewModel by viewModels()
    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository


    /**
     * Stays empty until onViewCreated picks the login or logout strings from the session state.
     */
    var dtext: String = ""
    var dpbtext: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentSettingsBinding.bind(view)

        themebt = requireView().findViewById(R.id.themesettings)

        logout = requireView().findViewById(R.id.logoutbtt)
        val autoDownloadLayout = requireView().findViewById<ConstraintLayout>(R.id.autodownloadsettings)
        vibratee = requireView().findViewById(R.id.hapticsettings)
        offlineeffect = requireView().findViewById(R.id.offlineeffectsettings)
        val backupLayout = requireView().findViewById<ConstraintLayout>(R.id.backupsettings)

        paymentsettings = requireView().findViewById(R.id.premiumsettings)
        homescreensettings = requireView().findViewById<ConstraintLayout>(R.id.changehomescreen)

        // Hides the haptic row on devices without a vibrator.
        if(!vibrate.hasVibrator()){
            vibratee?.visibility = View.GONE
        }


        // Only the system-default value 2 sets the theme label here, and other values keep the
        // layout's own text.
        if (MainViewModel.livetheme.value == 2) {
            binding?.themevalue?.setText(getString(R.string.sysdef))
        }

        // Passing false fills the haptic label and the cached flag without vibrating when the
        // screen opens.
        setVibrateStatus(false)
        binding?.livestorysettings?.setOnClickListener(TorlaTroClickListener(this))

        // Shows the stored home-screen index, so a stored 2 shows "Reels".
        loadDefaultScreenName(sharedPrefRepository.getHomeScreenIndex())


        // With no auth session manager the row is labelled for login. Otherwise it is labelled for
        // logout and its value reads Logged-In.
        if (AppSession.instagramAuthSessionManager == null) {
            binding?.headerText?.setText(getString(R.string.login))
            dtext = getString(R.string.areyousurelogin)
            dpbtext = getString(R.string.login)
        } else {
            binding?.headerText?.setText(getString(R.string.logout))
            dtext = getString(R.string.areyousurelogout)
            dpbtext = getString(R.string.logout)
            binding?.igauthvalue?.setText("Logged-In")
        }

        themebt?.setOnClickListener(ThemeClickListener(this))
        logout?.setOnClickListener(SecurityClickListener(this))
        vibratee?.setOnClickListener(HapticFeedbackClickListener(this))
        offlineeffect?.setOnClickListener(ViewPagerClickListener(this))
        homescreensettings?.setOnClickListener(ScreenSelectClickListener(this))
        paymentsettings?.setOnClickListener(PaymentClickListener(this))

        binding?.feedbacksettings?.setOnClickListener(FeedbackClickListener(this))

        binding?.ratingsettings?.setOnClickListener(CommunicationClickListener(this))

    }

    /**
     * Reads the haptic preference and sets both the label and the shared
     * VibrateExtension.cachedHasVibrator flag to match. It vibrates only when shouldVibrate is
     * true and haptics are enabled.
     */
    public fun setVibrateStatus(shouldVibrate: Boolean) {
        if (viewModel.repository.isHapticEnabled()) {
            binding?.hapticvalue?.setText(getString(R.string.enabled))
            VibrateExtension.cachedHasVibrator = true
            if (shouldVibrate) {
                vibrate.vibrate2(false)
            }
        } else {
            binding?.hapticvalue?.setText(getString(R.string.disabled))
            VibrateExtension.cachedHasVibrator = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A ClassCastException is swallowed here, so attaching to a context without the interface
        // does not crash.
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {

        }
    }

    /**
     * Drops every view reference so the destroyed view hierarchy is not held while the fragment
     * object lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        themebt = null
        logout = null
        vibratee = null
        offlineeffect = null
        homescreensettings = null
        paymentsettings = null
        binding = null
    }

    /**
     * Maps -1 to "Default" and 0 to 4 to the named screens. Any other value leaves the label
     * unchanged, and nothing happens without a binding.
     */
    public fun loadDefaultScreenName(position: Int) {
        binding?.let {
            when (position) {
                -1 -> it.defaultscreenvalue.text = "Default"
                0 -> it.defaultscreenvalue.text = "Stories"
                1 -> it.defaultscreenvalue.text = "Posts"
                2 -> it.defaultscreenvalue.text = "Reels"
                3 -> it.defaultscreenvalue.text = "Highlights"
                4 -> it.defaultscreenvalue.text = "Downloaded-Media"
                else -> {}
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
