/*
 * Starts a subscription purchase when tapped: it rejects the tap if no plan has been picked,
 * otherwise marks the Payment fragment as processing, swaps the buy card for a progress bar and
 * launches the purchase flow in a coroutine. The processing flag it sets is what makes the monthly
 * plan listener ignore later plan changes.
 */
package app.payment.plans;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.framework.AdsManager.GeneralAdsManager;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;
import com.app.instastorytale.framework.presentation.ui.main.Payment.PurchaseFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PaymentSubscribeClickListener implements View.OnClickListener {
    public final Payment payment;

    public PaymentSubscribeClickListener(Payment payment) {
        this.payment = payment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProgressBar progressBar;
        FrameLayout frameLayout;
        Payment payment = this.payment;
        Payment.Companion paymentCompanion = Payment.Companion;
        Intrinsics.checkNotNullParameter(payment, "this$0");
        // -1 means no plan was picked; the toast uses the short duration (0) and nothing else on
        // the screen changes.
        if (payment.purchaseChoosenByUser == -1) {
            Toast.makeText(payment.requireContext(), "Select a Plan", 0).show();
            return;
        }
        payment.paymentUnderProcessing = true;
        GeneralAdsManager.Companion adsManagerCompanion = GeneralAdsManager.Companion;
        // Clears the shared ad slot on the ads manager before the purchase begins.
        GeneralAdsManager.currentAd = null;
        ShimmerListBinding shimmerListBinding = payment.binding;
        if (!(shimmerListBinding == null || (progressBar = shimmerListBinding.progressBar) == null)) {
            progressBar.setVisibility(0);
        }
        ShimmerListBinding shimmerListBinding2 = payment.binding;
        if (!(shimmerListBinding2 == null || (frameLayout = shimmerListBinding2.buycard) == null)) {
            frameLayout.setVisibility(4);
        }
        // The coroutine runs on the IO dispatcher in the fragment's lifecycle scope, so it is
        // cancelled when that lifecycle is destroyed; this method returns at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(payment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> PurchaseFlowKt.runPurchaseFlow(payment, continuation));
    }
}
