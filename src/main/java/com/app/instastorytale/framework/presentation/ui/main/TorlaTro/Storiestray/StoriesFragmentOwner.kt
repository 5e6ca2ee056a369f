/*
 * Returns the same fragment it receives, with no wrapping or copying.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.Storiestray

import androidx.fragment.app.Fragment

internal fun storiesFragmentOwner(fragment: Fragment): Fragment = fragment
