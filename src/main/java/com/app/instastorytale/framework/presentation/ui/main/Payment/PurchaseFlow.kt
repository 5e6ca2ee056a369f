/*
 * Buys the plan in purchaseChoosenByUser, branching on the current plan code from getCurrentPlan.
 * -1 shows an error, 0 starts a new purchase, and any other plan is either replaced through
 * Qonversion.updatePurchase or bought again. UI work runs on the main dispatcher, and every path
 * except updatePurchase ends with hideBuyingPb.
 */
package com.app.instastorytale.framework.presentation.ui.main.Payment

import android.widget.TextView
import app.payment.plans.GiftCardClickListener
import app.payment.plans.UpgradePlanCallback
import com.afollestad.materialdialogs.MaterialDialog
import android.widget.Toast
import com.app.instastorytale.R
import com.app.instastorytale.Utils.PremiumFeaturesService
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmName("runPurchaseFlow")
internal suspend fun Payment.runPurchaseFlow() {
    val purchaseStatus = PremiumFeaturesService.getCurrentPlan(true, requireContext())
    // Both 0 and -1 mean no active plan here; -1 stops early with a toast and a reset.
    if (purchaseStatus == 0 || purchaseStatus == -1) {
        if (purchaseStatus == -1) {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "Unknown Error Try Again", Toast.LENGTH_LONG)
                    .show()
                Payment.hideBuyingPb(this@runPurchaseFlow)
            }
            return
        }
        // Of the purchase results, 1 shows the success label and toast and -5 opens the dialog;
        // any other value only leads to the reset below.
        val purchaseResult =
            PremiumFeaturesService.purchasePlan(requireActivity(), purchaseChoosenByUser)
        // -5: the plan has to be paid with a Play recharge code
        if (purchaseResult == -5) {
            withContext(Dispatchers.Main) {
                MaterialDialog(requireContext()).apply {
                    this.setContentView(R.layout.rechargebyplaycode)
                    show()
                    findViewById<TextView>(R.id.wherebuy)
                        .setOnClickListener(GiftCardClickListener(this@runPurchaseFlow))
                }
            }
        }
        if (purchaseResult == 1) {
            withContext(Dispatchers.Main) {
                Payment.showPurchasedUi(this@runPurchaseFlow, purchaseChoosenByUser, true)
            }
        }
        // Reached after every result code, including after the dialog is shown.
        withContext(Dispatchers.Main) {
            Payment.hideBuyingPb(this@runPurchaseFlow)
        }
        return
    } else {
        // An active plan other than the chosen one is replaced in place
        if (purchaseStatus != purchaseChoosenByUser) {
            // Passes the new plan id, the old plan id and 1 as the proration mode. Both plan
            // numbers need an entry in planIds, or !! throws, and UpgradePlanCallback gets the
            // result, because this branch does not reset the screen.
            Qonversion.updatePurchase(
                requireActivity(),
                PremiumFeaturesService.planIds[purchaseChoosenByUser]!!,
                PremiumFeaturesService.planIds[purchaseStatus]!!,
                1,
                UpgradePlanCallback(
                    this@runPurchaseFlow,
                    PremiumFeaturesService.planIds[purchaseChoosenByUser]!!
                )
            )
        } else {
            // The chosen plan is already active; purchasePlan is called again and its result is
            // not checked before the reset.
            PremiumFeaturesService.purchasePlan(requireActivity(), purchaseChoosenByUser)
            withContext(Dispatchers.Main) {
                Payment.hideBuyingPb(this@runPurchaseFlow)
            }
        }
    }
}
