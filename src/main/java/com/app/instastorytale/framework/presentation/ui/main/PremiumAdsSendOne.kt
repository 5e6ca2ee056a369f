/*
 * Gives the ads manager a fresh Job, then sends 1 on premiumChannel.
 */
package com.app.instastorytale.framework.presentation.ui.main

import kotlinx.coroutines.Job

internal suspend fun notifyAdsAndSendOne(activity: MainActivity) {
  activity.generalAdsManager.setJob(Job())
  MainActivity.premiumChannel.send(1)
}
