/*
 * Finds the ConstraintLayout placeholder by id in the drawer layout and passes it to the
 * activity's general ads manager, along with the app bar, ad text view, fragment manager and
 * lifecycle.
 */
package com.app.instastorytale.framework.presentation.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MainDrawerBinding
import com.app.instastorytale.R

class BannerAdPlacement(
    private val binding: MainDrawerBinding,
    private val activity: MainActivity
) {
    suspend fun show() {
        val placeholder = binding.drawerLayout.findViewById<ConstraintLayout>(R.id.badd)
        activity.generalAdsManager.showBanner(
            placeholder,
            binding.appBarLayout,
            binding.adtext,
            activity.supportFragmentManager,
            activity.lifecycle
        )
    }
}
