package app.ads.callbacks

import android.view.View
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import com.app.instastorytale.framework.AdsManager.handleNativeFullUiBlock
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class NativeAdClickListener2(
    private val shouldPausePlayer: Boolean,
    private val activity: MainActivity,
    private val adsManager: GeneralAdsManager,
    private val position: Int,
    private val adLayout: View,
    private val sendPlayerPauseEvent: Ref.BooleanRef,
    private val job: CompletableJob
) : View.OnClickListener {
    override fun onClick(view: View?) {
        //when clicking the native ad we show the tool bar and the tab bar again

        if (shouldPausePlayer) {
            activity.showToolbar()
        }

        // The tab bar is restored only when this ad sits at the manager's current position.
        if (adsManager.currentPosition == position) { // show the bottom tab bar again
            activity.binding?.tabsContainer?.rootLayout?.visibility = View.VISIBLE
        }

        adLayout.visibility = View.GONE

        //only runs if a pause event was requested
        if (sendPlayerPauseEvent.element) {
            // Reset before launching, so repeated clicks send the pause handling at most once.
            sendPlayerPauseEvent.element = false

            CoroutineScope(Dispatchers.Main).handleNativeFullUiBlock()

        }

        // Completed on every click, whether or not a pause event was sent.
        job.complete()
    }
}
