/*
 * Returns the same fragment it was built with on every call.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview

import androidx.fragment.app.Fragment

class SinglestorypreviewFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
