package com.app.instastorytale.framework.presentation.ui.main.fragments.NavigationHostFragment

import android.content.Context
import androidx.fragment.app.FragmentFactory
import app.presentation.ui.main.fragments.hilt.HiltFragment
import javax.inject.Inject

/**
 * The nav host of MainActivity. Its child fragments (the destinations) are built by the injected
 * factory, so screens with constructor dependencies get them.
 */
class MainNavigationHostFragment : HiltFragment() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
