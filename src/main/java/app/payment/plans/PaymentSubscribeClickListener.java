package app.payment.plans;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.ShimmerListBinding;

import com.app.instastorytale.framework.AdsManager.GeneralAdsManager;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment$handleClicks$3$1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.h0;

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
        Payment.PaymentCompanion paymentCompanion = Payment.INSTANCE;
        Intrinsics.checkNotNullParameter(payment, "this$0");
        // -1 means no plan has been picked yet. The user gets a toast and no payment starts.
        if (payment.purchaseChoosenByUser == -1) {
            Toast.makeText(payment.M0(), "Select a Plan", 0).show();
            return;
        }
        // Set before the purchase starts so plan option clicks are ignored while it runs.
        payment.paymentUnderProcessing = true;
        GeneralAdsManager.AdsManagerCompanion adsManagerCompanion = GeneralAdsManager.INSTANCE;
        GeneralAdsManager.currentAd = null;
        ShimmerListBinding shimmerListBinding = payment.binding;
        // Either the binding or the view may be null; that update is then skipped. The progress
        // bar becomes VISIBLE and the card INVISIBLE, so the card keeps its layout space.
        if (!(shimmerListBinding == null || (progressBar = shimmerListBinding.progressBar) == null)) {
            progressBar.setVisibility(0);
        }
        ShimmerListBinding shimmerListBinding2 = payment.binding;
        if (!(shimmerListBinding2 == null || (frameLayout = shimmerListBinding2.cardView) == null)) {
            frameLayout.setVisibility(4);
        }
        // The purchase work runs in the fragment's lifecycle scope, so it is tied to the
        // fragment's lifecycle.
        TypeUtilsKt.k0(LifecycleOwnerKt.getLifecycleScope(payment), h0.b, null, new Payment$handleClicks$3$1(payment, null), 2, null);
    }
}
