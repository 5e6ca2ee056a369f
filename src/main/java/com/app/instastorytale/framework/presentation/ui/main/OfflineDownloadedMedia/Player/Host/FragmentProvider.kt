/*
 * Wraps a fragment as a function with no arguments that returns that same fragment.
 */
package com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host

class FragmentProvider(private val fragment: androidx.fragment.app.Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {

    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
