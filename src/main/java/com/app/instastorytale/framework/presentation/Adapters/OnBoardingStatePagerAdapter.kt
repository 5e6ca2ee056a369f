/*
 * Serves pages from the fixed list it is given, so the pager's page count and page order are those
 * of the list.
 */
package com.app.instastorytale.framework.presentation.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages a fixed list of fragments in a ViewPager2. */
class OnBoardingStatePagerAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    private val pages: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The size is read on each call, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
