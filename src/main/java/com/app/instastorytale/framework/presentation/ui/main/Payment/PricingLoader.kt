/*
 * Sends true on the rendezvous channel initQonversionSdk, which suspends until a receiver takes
 * it, and only then loads pricing.
 */
package com.app.instastorytale.framework.presentation.ui.main.Payment

import com.app.instastorytale.Utils.PremiumFeaturesService

@JvmName("waitForPlansThenLoadPricing")
internal suspend fun Payment.waitForPlansThenLoadPricing() {
    Payment.initQonversionSdk.send(true)
    PremiumFeaturesService.loadPricing()
}
