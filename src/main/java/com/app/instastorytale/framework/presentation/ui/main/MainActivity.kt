/*
 * Main screen host for the app: it inflates the drawer layout, wires the toolbar, drawer menu and
 * navigation controller together, and implements the UICommunicationListener calls that fragments
 * use to change the toolbar, the drawer lock, tooltips and the banner ad. Work starts in onCreate:
 * click listeners and collectors are set up there, and a shared link or a configured default
 * screen is opened. The navigation controller is the central piece, and refresh,
 * handlePopBackstack and the sharing logic act on its back stack. Two companion streams carry
 * premium-navigation steps and ad-loading results into whichever instance is collecting. The
 * binding is null before onCreate inflates it and again after onDestroy, so the toolbar and drawer
 * methods wait for it when it is missing.
 */
package com.app.instastorytale.framework.presentation.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import app.billing.dialog.VibrateExtension
import app.main.navigation.AboutUsMenuItemListener
import app.main.navigation.DrawerToggleClickListener
import app.main.navigation.GeneratedMainActivity
import app.main.navigation.HomeMenuItemListener
import app.main.navigation.MainDestinationChangedListener
import app.main.navigation.OfflineStoryPostsMenuItemListener
import app.main.navigation.PostsMenuItemListener
import app.main.navigation.PremiumClickListener
import app.main.navigation.PremiumInterstitialClickListener
import app.main.navigation.PostsTabMenuItemListener
import app.main.navigation.ReelsTabMenuItemListener
import app.main.navigation.RefreshMenuItemListener
import app.main.navigation.SearchProfileMenuItemListener
import app.main.navigation.SettingsMenuItemListener
import app.main.navigation.ShareMenuListener
import app.main.navigation.StoriesModeMenuItemListener
import app.tooltip.TooltipManager
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import com.app.instastorytale.business.domain.DataState.DataState
import app.ui.binding.MainDrawerBinding
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import app.glide.GlideManager
import com.app.instastorytale.framework.InAppUpdatesManager.InAppUpdatesManager
import app.rating.dialog.PlayStoreRatingFlow
import com.app.instastorytale.framework.presentation.ui.AppUpdateInfo.UpdateAvailableActivity
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.github.kostasdrakonakis.ActionTooltip
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : GeneratedMainActivity(), UICommunicationListener {

    /**
     * The view model outlives configuration changes, so flags kept on it, such as
     * defaultScreenDisplayedOnAppOpen and tooltipShowing, also survive rotation.
     */
    val viewModel: MainViewModel by viewModels()

    // ── Injectables ─────────────────────────────────────────────────
    @Inject lateinit var sharedPrefRepository: SharedPrefRepository
    @Inject lateinit var generalAdsManager: GeneralAdsManager
    @Inject lateinit var playStoreRatingFlow: PlayStoreRatingFlow
    @Inject lateinit var updatesManager: InAppUpdatesManager
    @Inject lateinit var glideManager: GlideManager
    @Inject lateinit var vibrateExtension: VibrateExtension

    // ── Nav ──────────────────────────────────────────────────────────
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    @JvmField
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    /**
     * The listener is kept in a field so that onPause and onResume can remove exactly this
     * instance.
     */
    private lateinit var onDestinationChangedListener: NavController.OnDestinationChangedListener
    var toolbar: MaterialToolbar? = null

    var tooltip: ActionTooltip? = null
    /**
     * Null after onDestroy; the toolbar and drawer methods below poll until it is set instead of
     * failing.
     */
    var binding: MainDrawerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainDrawerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Reset on every creation of the activity, including recreation after a configuration
        // change.
        sharedPrefRepository.setSessionFlag(false)

        // collectLatest cancels an unfinished runNavigationStep when the next step arrives. The
        // collector stays active until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.adsfreebt?.findViewById<View>(R.id.goadsfreesmall)
                ?.setOnClickListener(PremiumClickListener(this@MainActivity))
            // Consumes clicks on the card itself
            binding?.adsfreebt?.setOnClickListener { }
            binding?.nativeInterstitialAd?.rootLayout?.setOnClickListener(PremiumInterstitialClickListener(this@MainActivity))
            // Each value is a step towards the premium screen (1 native interstitial, 2 home, 3 card).
            premiumChannel.receiveAsFlow().collectLatest { premiumState ->
                runNavigationStep(premiumState, this@MainActivity)
            }
        }

        lifecycleScope.launch(Dispatchers.Default) {
            // A null result means there is nothing to report, and the coroutine ends without
            // opening the update screen.
            val isCritical = updatesManager.initProductionUpdate() ?: return@launch
            val intent = Intent(this@MainActivity, UpdateAvailableActivity::class.java).apply {
                putExtra("criticalUpdate", isCritical)
            }
            startActivity(intent)
            // For a critical update this activity is closed, so the user cannot come back to the
            // main screen after the update screen opens.
            if (isCritical) finish()
        }

        navController = findNavController(R.id.fragmentContainerView)
        drawerLayout = binding?.drawerLayout
        navigationView = binding?.navifationView

        // Only the graph's start destination is top level, so the toolbar shows the drawer icon
        // there and an up arrow on every other screen.
        appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)

        toolbar = binding?.topAppBar
        toolbar?.setupWithNavController(navController, appBarConfiguration)
        setSupportActionBar(toolbar)
        // Called with force false on every creation; the drawer's rating item passes true.
        askForRating(false)
        // Set after setupWithNavController so this listener replaces the one it installed: the
        // toolbar icon opens the drawer on the default screen and goes back elsewhere.
        toolbar?.setNavigationOnClickListener(DrawerToggleClickListener(this))

        if (intent.getBooleanExtra("SHOW_CONFIRM_DIALOG", false)) {
            // The flag is cleared on the intent object, so later reads of this same intent in this
            // instance see false and the dialog is not shown again.
            intent.putExtra("SHOW_CONFIRM_DIALOG", false)
            MaterialDialog(this).apply {
                cancelable(false)
                setContentView(R.layout.confirm_login_dialog)
                findViewById<TextView>(R.id.understood).setOnClickListener { dismiss() }
                show()
            }
        }

        // The three collectors are launched before configDbData is called. adsInfoLoadingStatus
        // keeps no replay, so values emitted while nothing collects are lost.
        lifecycleScope.launch {
            launch { adsInfoLoadingStatus.collect { showBannerAdOnLoadingFinished(null, it) } }
            launch { viewModel.drawerTheme.collect { applyDrawerTheme(this@MainActivity, it) } }
            launch { viewModel.bannerDataState.collect { showBannerAdOnLoadingFinished(it, false) } }
            viewModel.configDbData()
        }

        // Sets the launcher icon on header view 0; the header must contain a view with id icon.
        binding?.navifationView?.let {
            glideManager.setDrawableImage(
                it.getHeaderView(0).findViewById<ImageView>(R.id.icon), R.mipmap.ic_launcher
            )
        }

        // Drawer item click listeners. Items are addressed by position (res/menu/drawer_menu.xml).
        // Returning true consumes the click, so the item-selected handling from
        // setupWithNavController below does not run for these items.
        navigationView?.menu?.getItem(0)?.setOnMenuItemClickListener(HomeMenuItemListener(this))
        navigationView?.menu?.getItem(1)?.setOnMenuItemClickListener(StoriesModeMenuItemListener(this))
        navigationView?.menu?.getItem(2)?.setOnMenuItemClickListener(PostsMenuItemListener(this))
        navigationView?.menu?.getItem(3)?.setOnMenuItemClickListener(ReelsTabMenuItemListener(this))
        navigationView?.menu?.getItem(4)?.setOnMenuItemClickListener(PostsTabMenuItemListener(this))
        navigationView?.menu?.getItem(5)?.setOnMenuItemClickListener(OfflineStoryPostsMenuItemListener(this))
        navigationView?.menu?.getItem(6)?.setOnMenuItemClickListener(SearchProfileMenuItemListener(this))
        navigationView?.menu?.getItem(7)?.setOnMenuItemClickListener { askForRating(force = true); true }
        navigationView?.menu?.getItem(8)?.setOnMenuItemClickListener(ShareMenuListener(this))
        navigationView?.menu?.getItem(9)?.setOnMenuItemClickListener(RefreshMenuItemListener(this))
        navigationView?.menu?.getItem(10)?.setOnMenuItemClickListener(SettingsMenuItemListener(this))
        navigationView?.menu?.getItem(11)?.setOnMenuItemClickListener(AboutUsMenuItemListener(this))

        // Any change of destination clears the tooltip shadow and placeholder, so a tooltip's dim
        // layer never carries over to the next screen.
        onDestinationChangedListener = NavController.OnDestinationChangedListener { _, _, _ -> hideDimScreen() }
        navigationView?.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
        // Title, navigation icon, drawer lock and banner for each screen
        navController.addOnDestinationChangedListener(MainDestinationChangedListener(this))
        observeTheme(this)

        handleSharingIntent(intent)
        // Push messages of the topic "general"
        GeneralTopicSubscription(this).subscribe()
        // Request code 100 identifies this request. Its result only reaches the super call in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }

    /**
     * The dim-screen listener is detached while paused; MainDestinationChangedListener stays
     * attached for the whole life of the activity.
     */
    override fun onPause() { super.onPause(); navController.removeOnDestinationChangedListener(onDestinationChangedListener) }
    /**
     * Removing before adding keeps a single registration, even though onResume also runs right
     * after onCreate has already added it.
     */
    override fun onResume() { super.onResume(); navController.removeOnDestinationChangedListener(onDestinationChangedListener); navController.addOnDestinationChangedListener(onDestinationChangedListener) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * On the start destination navigateUp opens the drawer; on other screens it pops one entry. It
     * falls back to the default handling when nothing could be popped.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.fragmentContainerView).navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * The return inside let leaves the whole method when the toolbar exists. Otherwise the
     * coroutine checks every 100 ms and sets visibility on the main thread once the binding is
     * present. Cancelling lifecycleScope on destroy ends the wait.
     */
    override fun showToolbar() {
        binding?.topAppBar?.let {
            it.visibility = View.VISIBLE
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            while (binding == null) delay(100)
            withContext(Dispatchers.Main) { binding?.topAppBar?.visibility = View.VISIBLE }
        }
    }
    /**
     * Same wait-then-apply pattern as showToolbar, but hides the toolbar and frees its layout
     * space.
     */
    override fun hideToolbar() {
        binding?.topAppBar?.let {
            it.visibility = View.GONE
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            while (binding == null) delay(100)
            withContext(Dispatchers.Main) { binding?.topAppBar?.visibility = View.GONE }
        }
    }
    /**
     * The title is captured by the coroutine and applied once the binding exists.
     */
    override fun setToolbarTitleText(title: String) {
        binding?.topAppBar?.let {
            it.title = title
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            while (binding == null) delay(100)
            withContext(Dispatchers.Main) { binding?.topAppBar?.title = title }
        }
    }

    override fun showLoginRequiredDialog() {
        MaterialDialog(this).apply {
            setContentView(R.layout.login_required)
            findViewById<TextView>(R.id.understood).setOnClickListener { dismiss() }
            show()
        }
    }

    /**
     * setDrawerLockMode returns Unit, so the elvis branch only runs when binding or drawerLayout
     * is null. If only drawerLayout is null, the loop exits at once and nothing changes.
     */
    override fun unlockDrawer() {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            ?: lifecycleScope.launch { while (binding == null) delay(100); binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) }
    }

    /**
     * Same pattern as unlockDrawer. LOCK_MODE_LOCKED_CLOSED closes the drawer and blocks swipe
     * opening.
     */
    override fun lockDrawer() {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            ?: lifecycleScope.launch { while (binding == null) delay(100); binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) }
    }

    /**
     * Clearing tooltipShowing is what lets showTooltip display the next tooltip.
     */
    override fun hideDimScreen() {
        viewModel.tooltipShowing = false
        binding?.tooltipplaceholder?.visibility = View.GONE
        binding?.tooltipshadow?.visibility = View.GONE
    }

    override fun setBugReportDialog() {}

    /**
     * A non-null dataState decides on its own and ignores force. For example, loading=true with
     * force=true shows nothing, because also returns the state and run is skipped. With a null
     * state, only force=true shows the banner.
     */
    override fun showBannerAdOnLoadingFinished(dataState: DataState<*>?, force: Boolean) {
        (dataState?.also { if (!it.loading) showBannerAd() }) ?: run { if (force) showBannerAd() }
    }

    fun hideBannerAd() {
        // The flag lives in GeneralAdsManager's companion, so it is shared by every instance and
        // every reader.
        GeneralAdsManager.isBannerAdHidden = true
        binding?.drawerLayout?.findViewById<View>(R.id.badd)?.visibility = View.GONE
    }

    fun showBannerAd() {
        // The use case receives a weak reference, so the activity can still be collected while the
        // suspended call is pending. Nothing is loaded when binding is null.
        GeneralAdsManager.isBannerAdHidden = false
        binding?.let { nonNullBinding ->
            lifecycleScope.launch {
                viewModel.showBannerAdUseCase(applicationContext, WeakReference(this@MainActivity), nonNullBinding)
            }
        }
    }

    // Back on the screen on show, for the premium step taken from the native interstitial
    val navigationBackHandler = NavigationBackHandler()

    /**
     * Going through onBackPressedDispatcher lets registered back callbacks, such as fragment
     * handlers, run before the default pop or finish.
     */
    inner class NavigationBackHandler {
        fun onBack() = onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Clearing binding makes later toolbar and drawer calls take their waiting path; those
     * coroutines are cancelled together with lifecycleScope.
     */
    override fun onDestroy() { super.onDestroy(); binding = null; tooltip = null }
    /**
     * An intent delivered to the existing instance is treated like the launch intent, so a shared
     * link opens without recreating the activity.
     */
    override fun onNewIntent(intent: Intent?) { super.onNewIntent(intent); handleSharingIntent(intent) }

    /**
     * True when the back queue holds three or more entries, or when id is already the current
     * destination.
     */
    // The posts host is a nested graph: its id counts while one of its screens is shown
    fun isCurrentDestination(id: Int): Boolean = navController.currentDestination?.hierarchy?.any { it.id == id } == true

    /**
     * Builds the current screen again with the arguments it was opened with. Without force, the
     * start screen is left as it is.
     */
    fun refresh(force: Boolean) {
        // With no current entry, for example before the graph is set, there is nothing to rebuild.
        val entry = navController.currentBackStackEntry ?: return
        val id = entry.destination.id
        if (!force && id == navController.graph.startDestinationId) return
        // popUpTo(id, inclusive) removes the current copy before the new one is added, so the
        // stack depth stays the same.
        navController.navigate(id, entry.arguments, NavOptions.Builder().setPopUpTo(id, true).build())
    }

    /** True while the full-screen native ad covers the screen: back is then its to take. */
    fun isNativeInterstialShowing(): Boolean =
        binding?.nativeInterstitialAd?.rootLayout?.visibility == View.VISIBLE

    /**
     * currentBackStack also holds the NavGraph entries. With the root graph plus home, the size is
     * 2; one pushed screen makes it 3, so the result is true.
     */
    fun handlePopBackstack(id: Int): Boolean =
        navController.currentBackStack.value.size >= 3 || (navController.currentDestination?.id == id)

    override fun showDimScreen() { binding?.tooltipshadow?.visibility = View.VISIBLE }
    /**
     * The guard stops a second tooltip while one is shown. INVISIBLE keeps the placeholder's
     * layout size, so it can anchor the tooltip without drawing anything itself.
     */
    override fun showTooltip(text: String, onHide: (() -> Unit)?) {
        if (viewModel.tooltipShowing) return
        viewModel.tooltipShowing = true
        binding?.apply {
            tooltipplaceholder.visibility = View.INVISIBLE
            showDimScreen()
            // When the tooltip hides, the dim layer and flag are reset first, and then the
            // caller's onHide runs.
            tooltip = TooltipManager.showTooltip(tooltipplaceholder, this@MainActivity, text, {
                hideDimScreen()
                onHide?.invoke()
            })
        }
    }

    private fun handleSharingIntent(incomingIntent: Intent?) {
        val shared = incomingIntent?.getStringExtra("IS_SHARED")
        // Runs only without a shared link, when a default screen is set (anything other than -1),
        // and only once per view model. popUpTo home inclusive removes home, so the default screen
        // becomes the bottom of the stack.
        if (shared == null && viewModel.defaultHomeScreenExists() != -1 && !viewModel.defaultScreenDisplayedOnAppOpen) {
            viewModel.defaultScreenDisplayedOnAppOpen = true
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.home_fragment, true).build()
            navController.navigate(viewModel.navigatetoDefaultScreen(viewModel.defaultHomeScreenExists()), null, navOptions)
        }
        shared?.let {
            // If a link screen is already on the stack, everything above home is popped first, so
            // a new link replaces the old one instead of stacking on top of it.
            if (navController.currentBackStack.value.any { e -> e.destination.id == R.id.singleMediaPostFromLinkSharing })
                navController.popBackStack(R.id.home_fragment, false)
            navController.navigate(R.id.singleMediaPostFromLinkSharing, Bundle().apply {
                // LINK gets the literal text "null", not a null value; the shared text travels in
                // SHARED_LINK.
                putString("LINK", "null"); putString("SHARED_LINK", it)
            }, NavOptions.Builder()
                .setEnterAnim(R.anim.fromright)
                .setExitAnim(R.anim.toleft)
                .setPopEnterAnim(R.anim.fromleft)
                .setPopExitAnim(R.anim.toright)
                .build())
        }
    }

    /**
     * Only values 0 and 1 change the drawer; any other value leaves it unchanged.
     */
    fun applyDrawerTheme(activity: MainActivity, drawerTheme: Int) {
        activity.navigationView?.apply {
            when (drawerTheme) {
                0 -> {
                    setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                    itemIconTintList = ContextCompat.getColorStateList(activity, R.color.black)
                    itemTextColor = ContextCompat.getColorStateList(activity, R.color.black)
                    // Integer division runs before the multiplication: a 1080 px screen gives 10 *
                    // 85 = 850 px, not 918.
                    layoutParams?.width = (activity.resources.displayMetrics.widthPixels / 100 * 85)
                }
                1 -> {
                    layoutParams?.width = (activity.resources.displayMetrics.widthPixels / 100 * 85)
                    setBackgroundColor(ContextCompat.getColor(activity, R.color.dullblack))
                    itemIconTintList = ContextCompat.getColorStateList(activity, R.color.white)
                    itemTextColor = ContextCompat.getColorStateList(activity, R.color.white)
                }
            }
        }
    }

    companion object {
        /**
         * Theme 0 is light, 1 is dark; the drawer follows it through the view model.
         */
        @JvmStatic
        fun applyTheme(activity: MainActivity, theme: Int) {
            activity.viewModel.drawerTheme.tryEmit(theme)
        }

        /**
         * Channel() has no buffer, so send suspends until the collector in some activity's
         * onCreate takes the value. Because the channel is in the companion, it outlives each
         * instance, and each value goes to only one collector.
         */
        var premiumChannel: Channel<Int> = Channel()
        var adsInfoLoadingStatus: MutableSharedFlow<Boolean> = MutableSharedFlow()
    }

    override fun askForRating(force: Boolean) {
        // The rating flow receives this activity and the force flag unchanged.
        playStoreRatingFlow.askForRating(this, force)
    }
}
