/*
 * Subscribes to the "general" messaging topic, unless the app preferences already mark the common
 * subscription as done.
 */
package com.app.instastorytale.framework.presentation.ui.main

import app.push.subscribe.TopicSubscriber as TopicSubscribeListener
import com.google.firebase.messaging.FirebaseMessaging

class GeneralTopicSubscription(private val activity: MainActivity) {

    fun subscribe() {
        if (activity.viewModel.appPreferences.isFcmCommonSubscribed()) return
        val topicFetcher = GeneralTopicCallback(activity)
        // The listener gets every completion, successful or not, along with the topic name.
        FirebaseMessaging.getInstance().subscribeToTopic("general")
            .addOnCompleteListener(TopicSubscribeListener(activity, "general", topicFetcher))
    }
}
