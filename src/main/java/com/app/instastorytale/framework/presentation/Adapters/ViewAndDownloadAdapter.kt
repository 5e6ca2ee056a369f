package com.app.instastorytale.framework.presentation.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the view-and-download pagers, made beforehand by their screens: the posts of a user (by
 * index) or the items of one post. Each page is read when the pager asks for it, so a page the
 * screen has replaced comes in anew.
 */
class ViewAndDownloadAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val page: (Int) -> Fragment,
    private val count: () -> Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: Map<Int, Fragment>) :
        this(fragmentManager, lifecycle, { fragments.getValue(it) }, { fragments.size })

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) :
        this(fragmentManager, lifecycle, { fragments[it] }, { fragments.size })

    override fun getItemCount() = count()

    override fun createFragment(position: Int) = page(position)
}
