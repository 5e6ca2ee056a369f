package com.app.instastorytale.Utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.billing.dialog.PremiumPlanCallback
import app.billing.dialog.PurchaseResultHandler
import app.billing.model.PremiumPlan
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionError
import com.qonversion.android.sdk.QonversionPermissionsCallback
import com.qonversion.android.sdk.QonversionProductsCallback
import com.qonversion.android.sdk.dto.QPermission
import com.qonversion.android.sdk.dto.QProduct
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/** The plans on sale, held for the plan cards. */
class PlanStore {
    var plans: HashMap<String, PremiumPlan>? = null
}

/**
 * Premium plans through the Qonversion SDK (and Play Billing for the current plan): plan codes (1 monthly, 4 yearly), their product ids
 * and names, the prices, the current plan and the purchase.
 */
object PremiumFeaturesService {
    @JvmField
    val planIds = mapOf(1 to "premium_plan_1", 4 to "premium_plan_1_yearly")

    // Play Billing sells the plans under the same product ids
    val productIds = planIds

    val planNames = mapOf("premium_plan_1" to "Monthly Premium", "premium_plan_1_yearly" to "Yearly Premium")

    @JvmField
    val store = PlanStore()

    // Starts empty, so the plan screen asks for the prices when it first observes them
    val prices = MutableLiveData<HashMap<String, PremiumPlan>?>(hashMapOf())

    /**
     * 1 monthly, 4 yearly, 0 no plan, -1 the store could not tell: from Qonversion's permissions
     * (PremiumPlanCallback), or else from Play Billing's subscriptions (PurchaseResultHandler).
     */
    suspend fun getCurrentPlan(fromQonversion: Boolean, context: Context): Int = suspendCoroutine { continuation ->
        val state = Ref.IntRef()
        if (fromQonversion) {
            val callback = PremiumPlanCallback(state)
            Qonversion.checkPermissions(object : QonversionPermissionsCallback {
                override fun onSuccess(permissions: Map<String, QPermission>) {
                    callback.onSuccess(permissions)
                    continuation.resume(state.element)
                }

                override fun onError(error: QonversionError) {
                    callback.onError(error)
                    continuation.resume(state.element)
                }
            })
        } else {
            val handler = PurchaseResultHandler(state)
            val client = BillingClient.newBuilder(context).setListener { _, _ -> }.enablePendingPurchases().build()
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        handler.handlePurchases(result, emptyList())
                        continuation.resume(state.element)
                        return
                    }
                    client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { queryResult, purchases ->
                        handler.handlePurchases(queryResult, purchases)
                        client.endConnection()
                        continuation.resume(state.element)
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /** Loads the plans on sale into the store and the prices; null when the store can't be read. */
    suspend fun loadPricing() {
        val plans = suspendCoroutine<HashMap<String, PremiumPlan>?> { continuation ->
            Qonversion.products(object : QonversionProductsCallback {
                override fun onSuccess(products: Map<String, QProduct>) {
                    continuation.resume(HashMap(products.mapValues { PremiumPlan(it.key, it.value.prettyPrice) }))
                }

                override fun onError(error: QonversionError) {
                    continuation.resume(null)
                }
            })
        }
        store.plans = plans
        prices.postValue(plans)
    }

    /**
     * 1 when the plan's permission is active afterwards, 0 when the purchase ended without it, -5
     * when the store took no payment (the plan can then be paid with a Play gift card).
     */
    suspend fun purchasePlan(activity: Activity, plan: Int): Int = suspendCoroutine { continuation ->
        val productId = planIds[plan]!!
        Qonversion.purchase(activity, productId, object : QonversionPermissionsCallback {
            override fun onSuccess(permissions: Map<String, QPermission>) {
                continuation.resume(if (permissions[productId]?.isActive == true) 1 else 0)
            }

            override fun onError(error: QonversionError) {
                continuation.resume(-5)
            }
        })
    }
}
