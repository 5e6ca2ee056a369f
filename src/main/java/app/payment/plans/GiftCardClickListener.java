/*
 * Opens the Play Store gift card page in whatever app handles web links when the gift card view is
 * tapped, using the context of the Payment fragment held since construction.
 */
package app.payment.plans;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;

import kotlin.jvm.internal.Intrinsics;

public final class GiftCardClickListener implements View.OnClickListener {
    public final Payment payment;

    public GiftCardClickListener(Payment payment) {
        this.payment = payment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.payment;
        Payment.Companion paymentCompanion = Payment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/intl/en_in/about/giftcards/#where-to-buy"));
        // requireContext throws IllegalStateException if the fragment is not attached, so a tap
        // after detach fails instead of launching anything.
        fragment.requireContext().startActivity(intent);
    }
}
