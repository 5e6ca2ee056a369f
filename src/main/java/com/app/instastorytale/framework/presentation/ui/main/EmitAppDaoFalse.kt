/*
 * Suspending call that emits false through the ads manager's appDao.
 */
package com.app.instastorytale.framework.presentation.ui.main

internal suspend fun emitAppDaoFalse(activity: MainActivity) {
  activity.generalAdsManager.appDao.emit(false)
}
