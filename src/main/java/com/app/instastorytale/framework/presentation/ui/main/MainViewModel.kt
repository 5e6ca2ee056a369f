/*
 * MainViewModel holds the main screen's state. On construction it marks the app as launched and
 * loads the saved theme index into the shared livetheme. toolbarSetup reads the saved
 * default-screen index, maps it to a destination id with navigatetoDefaultScreen, and from that
 * sets the toolbar's navigation icon and the defaultScreenDisplaying flag. configDbData clears
 * cached story data in the background when no user info is stored. The companion fields are shared
 * by all instances.
 */
package com.app.instastorytale.framework.presentation.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.database.AppDao
import android.content.Context
import app.ui.binding.MainDrawerBinding
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService
import com.app.instastorytale.business.domain.DataState.DataState
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import app.framework.context.ContextDependentMethods
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class MainViewModel(
    val sharedPrefRepository: SharedPrefRepository,
    private val contextDependentMethods: ContextDependentMethods,
    private val instagramAuthSessionManager: InstagramAuthSessionManager,
    private val appDao: AppDao,
    private val torlaTroCacheStorageService: TorlaTroCacheStorageService,

) : ViewModel(){

    // The app's preferences under the name the push subscription reads
    val appPreferences get() = sharedPrefRepository


    /**
     * Set by toolbarSetup: true when the current destination is the saved default screen, or the
     * home fragment when no default is saved.
     */
    var defaultScreenDisplaying:Boolean = false
    var defaultScreenDisplayedOnAppOpen:Boolean = false
    var tooltipShowing:Boolean = false

    /**
     * The drawer's theme (0 light, 1 dark), applied by MainActivity; the last value is replayed to
     * a new collector.
     */
    val drawerTheme = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 1)

    /**
     * Loading states of the screens that show the banner ad once loaded.
     */
    val bannerDataState = MutableSharedFlow<DataState<*>?>(extraBufferCapacity = 1)

    // Shows the banner unless premium is active; the activity is held only weakly.
    suspend fun showBannerAdUseCase(context: Context, activity: WeakReference<MainActivity>, binding: MainDrawerBinding) {
        if (GeneralAdsManager.premiumActive) return
        // If the activity has already been collected, get() returns null and no banner is shown.
        activity.get()?.let { BannerAdPlacement(binding, it).show() }
    }

    /**
     * gettheme runs here, so the lateinit livetheme exists once any MainViewModel has been built;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    init{
        sharedPrefRepository.setAppLaunched(true)
        gettheme()
    }

    companion object {
        var clicked = false
        lateinit var livetheme:MutableLiveData<Int>
        /**
         * A Channel created with no capacity is a rendezvous channel, so each send suspends until
         * a receiver takes the value.
         */
        val dialogdismisslistener = Channel<Boolean>()
    }

    /**
     * Each call replaces livetheme with a new MutableLiveData, so observers attached to the
     * previous object get no later values.
     */
    fun gettheme(){
        val themeIndex = sharedPrefRepository.getThemeIndex()
        livetheme = MutableLiveData(themeIndex)
    }

    // Index of the screen chosen as default, or -1 when none is set
    fun defaultHomeScreenExists():Int{
        return sharedPrefRepository.getSavedTabIndex()
    }

    // Maps a default screen index to its destination id, selecting the matching posts tab
    fun navigatetoDefaultScreen(index:Int):Int{
        // Indexes 1 to 3 all go to R.id.posts and differ only in the tab they select. For example,
        // 2 sets Tab_layout.selectedTab to 1 and returns R.id.posts. Any other index returns -1.
        // The tab is also changed when toolbarSetup calls this only to compare ids.
        return when(index){
            0 -> R.id.storiesModeSelector
            1 -> {
                Tab_layout.selectedTab = 0
                R.id.posts
            }
            2 -> {
                Tab_layout.selectedTab = 1
                R.id.posts
            }
            3 -> {
                Tab_layout.selectedTab = 2
                R.id.posts
            }
            4 -> R.id.choose_Offline_Story_Posts
            else -> -1
        }
    }

    /**
     * For example, with saved index 4 and id R.id.choose_Offline_Story_Posts, the menu icon is set
     * and the flag becomes true. With a default saved, the home fragment gets a back arrow. With
     * no default saved, the icon is left unchanged and only the flag is set.
     */
    fun toolbarSetup(toolbar : MaterialToolbar?,id:Int){
        val defaultScreenIndex = defaultHomeScreenExists()
        if (defaultScreenIndex != -1){
            if (id == navigatetoDefaultScreen(defaultScreenIndex)){
                toolbar?.setNavigationIcon(contextDependentMethods.getDrawable(R.drawable.ic_baseline_menu_24))
                defaultScreenDisplaying = true
            } else {
                defaultScreenDisplaying = false
            }
            if (id == R.id.home_fragment){
                toolbar?.setNavigationIcon(contextDependentMethods.getDrawable(R.drawable.ic_baseline_arrow_back_24))
            }
        }else{
            defaultScreenDisplaying = id == R.id.home_fragment
        }
    }

    fun configDbData(){
        // The deletions run one after another in viewModelScope, so they are cancelled with the
        // ViewModel, and an exception from one call skips the calls after it.
        viewModelScope.launch {

            // Cached story data is cleared only when no user is logged in
            if (instagramAuthSessionManager.appSession.getUserInfo() == null){


                    torlaTroCacheStorageService.deleteAll()
                    appDao.deleteTorlaTroTrayData()
                    appDao.deletelivedatatray()
                    appDao.deleteTorlaTroData()
                    appDao.deleteAllIndividualHighlights()
                    torlaTroCacheStorageService.deleteExpiredStories()

                "Debug 8929 logout clearing worker cleared entities.........."

            }else{
                "Debug 8929 logout not ///// clearing worker cleared entities.........."
            }

        }

    }
    
}
