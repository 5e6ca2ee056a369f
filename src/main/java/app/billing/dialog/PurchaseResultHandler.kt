/*
 * Maps a Play Billing purchase query result onto the shared IntRef with the same codes as the
 * Qonversion callback: 1 monthly, 4 yearly, 0 none, -1 for a failed query. Each purchase's
 * productId is read from its original JSON and compared with entries 1 and 4 of
 * PremiumFeaturesService.productIds.
 */
package app.billing.dialog

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.instastorytale.Utils.PremiumFeaturesService
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref

class PurchaseResultHandler(
    private val stateRef: Ref.IntRef
) {

    fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                var isMonthly = true
                var hasPremium: List<Purchase> = mutableListOf()

                hasPremium = purchases.filter { purchase ->
                    val originalJson = purchase.originalJson
                    val parsedPurchase = JsonParser.parseString(originalJson)
                    val productId = parsedPurchase.asJsonObject
                        .get("productId").asString
                    productId == PremiumFeaturesService.productIds[1]
                }

                // The yearly product is searched only when no monthly purchase exists, and
                // isMonthly turns false only if a yearly one is found.
                if (hasPremium.isEmpty()) {
                    hasPremium = purchases.filter { purchase ->
                        val originalJson = purchase.originalJson
                        val parsedPurchase = JsonParser.parseString(originalJson)
                        val productId2 = parsedPurchase.asJsonObject
                            .get("productId").asString
                        productId2 == PremiumFeaturesService.productIds[4]
                    }
                    if (hasPremium.isNotEmpty()) {
                        isMonthly = false
                    }
                }

                // Only the first matching purchase counts, and state 1 is PURCHASED in Play
                // Billing, so pending or unacknowledged purchases fall through to 0. For example,
                // a pending productIds[1] purchase plus an acknowledged productIds[4] purchase
                // gives 0, because the yearly search never runs.
                if (hasPremium.isNotEmpty()) {
                    val purchase = hasPremium[0]
                    val purchaseState = purchase.purchaseState
                    val isAcknowledged = purchase.isAcknowledged
                    "Debug 8929 isAcknowledged = $isAcknowledged"
                    if (purchaseState == 1 && isAcknowledged) {
                        stateRef.element = if(isMonthly) 1 else 4
                        return
                    }
                }

                // Default to 0 if not purchased
                stateRef.element = 0
            } else {
                // Any response code other than OK gives -1, and the purchases are not examined.
                stateRef.element = -1
            }
    }

}
