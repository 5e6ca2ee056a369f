/*
 * Sends code 3 on the shared premiumChannel, suspending if it cannot accept.
 */
package com.app.instastorytale.framework.presentation.ui.main

internal suspend fun sendPremiumChannelThree() {
  MainActivity.premiumChannel.send(3)
}
