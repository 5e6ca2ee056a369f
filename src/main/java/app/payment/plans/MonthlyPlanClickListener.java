/*
 * Switches the payment screen to the monthly plan when tapped: it records the choice on the shared
 * Payment fragment and updates the plan indicators and title through the fragment's binding,
 * unless a payment is already in progress.
 */
package app.payment.plans;

import android.view.View;

import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final Payment payment;

    public MonthlyPlanClickListener(Payment payment) {
        this.payment = payment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Payment payment = this.payment;
        Payment.Companion paymentCompanion = Payment.Companion;
        Intrinsics.checkNotNullParameter(payment, "this$0");
        // The plan can't be changed while a payment is running
        if (!payment.paymentUnderProcessing) {
            // 1 is the monthly choice; the subscribe listener treats -1 as no plan picked and
            // reads this field before it starts a purchase.
            payment.purchaseChoosenByUser = 1;
            ShimmerListBinding shimmerListBinding = payment.binding;
            // checkNotNull throws if the binding is null, so a tap while there is no binding fails
            // instead of being ignored.
            Intrinsics.checkNotNull(shimmerListBinding);
            shimmerListBinding.annualPlanIndicator.setEnabled(false);
            ShimmerListBinding shimmerListBinding2 = payment.binding;
            Intrinsics.checkNotNull(shimmerListBinding2);
            shimmerListBinding2.monthlyPlanIndicator.setEnabled(true);
            ShimmerListBinding shimmerListBinding3 = payment.binding;
            Intrinsics.checkNotNull(shimmerListBinding3);
            shimmerListBinding3.titleText.setText(payment.getString(R.string.buymonthlyplan));
        }
    }
}
