/*
 * Returns the very fragment it receives, with no wrapping.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow

import androidx.fragment.app.Fragment

internal fun viewModelFragment(self: Fragment): Fragment = self
