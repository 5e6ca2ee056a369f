package com.app.instastorytale.framework.presentation.ui.main

/** Marks the "general" push topic subscribed, so later starts don't subscribe again. */
class GeneralTopicCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(subscribed: Boolean) {
        activity.viewModel.appPreferences.setFcmCommonSubscribed(subscribed)
    }
}
