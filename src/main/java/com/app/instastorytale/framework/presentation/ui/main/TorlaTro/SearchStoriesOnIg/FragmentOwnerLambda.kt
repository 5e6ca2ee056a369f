/*
 * Returns the fragment it was built with, as a zero-argument fragment producer.
 */
package com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SearchStoriesOnIg

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentOwnerLambda(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
