/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(private val fragment: Fragment) : Function0<Fragment> {
		override operator fun invoke() = fragment
}
