/*
 * Maps an action code to a slide-animated move to the payment destination. Codes 1 and 2 first
 * show the toolbar, then either emit to appDao or go back, and hide the native ad layout. Code 3
 * only navigates, and any other code does nothing.
 */
package com.app.instastorytale.framework.presentation.ui.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import com.app.instastorytale.R
import kotlinx.coroutines.launch

internal suspend fun runNavigationStep(action: Int, activity: MainActivity) {
  if (action == 1 || action == 2) {
    activity.showToolbar()
    val navController = activity.navController
    val currentDest = navController.currentDestination
    // Code 2 always emits; code 1 emits only from home_fragment, so elsewhere, including a null
    // destination, it goes back before navigating.
    if (currentDest?.id == R.id.home_fragment || action != 1) {
      // Launched separately, so the navigation below does not wait on the emit.
      activity.lifecycleScope.launch { emitAppDaoFalse(activity) }
    } else {
      activity.navigationBackHandler.onBack()
    }
    activity.binding?.nativeAd?.rootLayout?.visibility =
      View.GONE
    val navOptions1 =
      NavOptions.Builder()
        .apply {
          setEnterAnim(R.anim.fromright)
          setPopEnterAnim(R.anim.fromleft)
          setExitAnim(R.anim.toleft)
          setPopExitAnim(R.anim.toright)
        }
        .build()
    navController.navigate(
      R.id.payment,
      null,
      navOptions1,
    )
  }
  if (action == 3) {
    val navOptions2 =
      NavOptions.Builder()
        .apply {
          setEnterAnim(R.anim.fromright)
          setPopEnterAnim(R.anim.fromleft)
          setExitAnim(R.anim.toleft)
          setPopExitAnim(R.anim.toright)
        }
        .build()
    activity.navController.navigate(
      R.id.payment,
      null,
      navOptions2,
    )
  }
}
