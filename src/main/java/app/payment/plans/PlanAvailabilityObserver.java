/*
 * Shows or resets the plan area of the Payment screen from an observed Boolean. It acts only when
 * the shared PremiumFeaturesService store holds at least one plan key and no payment is under way.
 * The store is read again on every change, so once PlanLoadObserver's error path has replaced it
 * with an empty map, this observer does nothing.
 */
package app.payment.plans;

import app.billing.model.PremiumPlan;
import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.R;
import com.app.instastorytale.Utils.PremiumFeaturesService;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.HashMap;

/**
 * Reacts to a Boolean flag once premium plans are loaded and no payment is being processed:
 * true shows the plan cards, false clears the selection and disables both plan indicators.
 */
public final class PlanAvailabilityObserver implements Observer<Object> {

    public final Payment payment;

    public PlanAvailabilityObserver(Payment payment) {
        this.payment = payment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean porsition;
        Payment host = this.payment;
        Boolean planAvailabalOrNot = (Boolean) obj;
        Payment.Companion companion = Payment.Companion;
        PremiumFeaturesService premiumFeaturesService = PremiumFeaturesService.INSTANCE;
        HashMap<String, PremiumPlan> plans = PremiumFeaturesService.store.getPlans();
        Collection planKeys;
        // A null map or a null key set counts as having no plans, the same as an empty map. The
        // observed value carries only the Boolean, so plan presence comes from the store.
        if (plans == null || (planKeys = plans.keySet()) == null) {
            porsition = false;
        } else {
            porsition = !planKeys.isEmpty();
        }
        if (porsition) {
            if (!host.paymentUnderProcessing) {
                ShimmerListBinding shimmerListBinding = host.binding;
                // A null binding skips every view update without error.
                if (shimmerListBinding != null) {
                    // Unboxing the Boolean throws NullPointerException if the observed value is
                    // null.
                    if (planAvailabalOrNot) {
                        // Visibility 0 is View.VISIBLE. It reveals both cards, the info layout and
                        // the savings badge. The badge may later be hidden again by
                        // PlanLoadObserver when no savings label can be computed.
                        shimmerListBinding.firstPlanCard.setVisibility(0);
                        shimmerListBinding.secondPlanCard.setVisibility(0);
                        shimmerListBinding.planInfoLayout.setVisibility(0);
                        shimmerListBinding.savingsBadge.setVisibility(0);
                    } else {
                        shimmerListBinding.titleText.setText(host.getString(R.string.selectplan));
                        // -1 clears the stored choice, so neither plan counts as selected until a
                        // card listener such as AnnualPlanClickListener sets it again.
                        host.purchaseChoosenByUser = -1;
                        shimmerListBinding.annualPlanIndicator.setEnabled(false);
                        shimmerListBinding.monthlyPlanIndicator.setEnabled(false);
                    }
                }
            }
        }
    }
}
