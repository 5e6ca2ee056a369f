/*
 * Handles a tap on the annual plan card by recording the annual choice on the hosting Payment
 * screen and switching its indicators and title to match. Taps are ignored while the host's
 * paymentUnderProcessing flag is set, so the selection cannot change during a purchase.
 */
package app.payment.plans;

import android.view.View;

import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

import kotlin.jvm.internal.Intrinsics;

/** Click on the annual plan card. Selects the annual plan unless a payment is being processed. */
public final class AnnualPlanClickListener implements View.OnClickListener {

    public final Payment payment;

    public AnnualPlanClickListener(Payment payment) {
        this.payment = payment;
    }

    @Override
    public final void onClick(View view) {
        Payment host = this.payment;
        Payment.Companion companion = Payment.Companion;
        if (!host.paymentUnderProcessing) {
            // Stores 4 as the user's choice. Each binding read below goes through checkNotNull, so
            // a null binding throws NullPointerException. The two indicator calls keep exactly one
            // plan indicator enabled.
            host.purchaseChoosenByUser = 4;
            ShimmerListBinding shimmerListBinding = host.binding;
            Intrinsics.checkNotNull(shimmerListBinding);
            shimmerListBinding.annualPlanIndicator.setEnabled(true);
            ShimmerListBinding shimmerListBinding2 = host.binding;
            Intrinsics.checkNotNull(shimmerListBinding2);
            shimmerListBinding2.monthlyPlanIndicator.setEnabled(false);
            ShimmerListBinding shimmerListBinding3 = host.binding;
            Intrinsics.checkNotNull(shimmerListBinding3);
            shimmerListBinding3.titleText.setText(host.getString(R.string.buyannualplan));
        }
    }
}
