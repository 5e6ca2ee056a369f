/*
 * Receives the permission result of a plan change from the Qonversion SDK. When the changed
 * product is active, it maps that product id back to its numeric plan id in
 * PremiumFeaturesService.planIds and shows the purchased state for that plan on the Payment
 * screen. An error only hides the purchase progress indicator.
 */
package app.payment.plans;

import com.app.instastorytale.Utils.PremiumFeaturesService;
import com.app.instastorytale.framework.presentation.ui.main.Payment.Payment;
import com.qonversion.android.sdk.QonversionError;
import com.qonversion.android.sdk.QonversionPermissionsCallback;
import com.qonversion.android.sdk.dto.QPermission;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * After a plan change, marks the plan whose product id holds an active permission as purchased
 * and hides the purchase progress.
 */
public final class UpgradePlanCallback implements QonversionPermissionsCallback {

    public final Payment payment;
    public final String productId;

    public UpgradePlanCallback(Payment payment, String productId) {
        this.payment = payment;
        this.productId = productId;
    }

    @Override
    public void onSuccess(Map<String, QPermission> map) {
        QPermission permission = map.get(this.productId);
        // A product id missing from the map counts the same as an inactive permission, and nothing
        // happens.
        boolean hasProPermission = (permission != null && permission.isActive()) ? true : false;
        if (hasProPermission) {
            PremiumFeaturesService premiumFeaturesService = PremiumFeaturesService.INSTANCE;
            // planIds maps numeric plan ids to product ids. This reverse lookup collects every
            // entry whose value equals the purchased product id.
            Iterable iterable = PremiumFeaturesService.planIds.entrySet();
            String newProductId = this.productId;
            ArrayList arrayList = new ArrayList();
            for (Object entry : iterable) {
                Object value = ((Map.Entry) entry).getValue();
                if (Intrinsics.areEqual(value, newProductId)) {
                    arrayList.add(entry);
                }
            }
            // The first match's key is taken as the plan id. If several ids share the product, the
            // map's iteration order decides which one wins. The key is read as a Number, so any
            // numeric key type works.
            Object key = ((Map.Entry) arrayList.get(0)).getKey();
            int id = ((Number) key).intValue();
            Payment.showPurchasedUi(this.payment, id, true);
            Payment.hideBuyingPb(this.payment);
        }
    }

    @Override
    public void onError(QonversionError qonversionError) {
        // On failure, only the progress indicator is hidden, and the purchased UI is left
        // unchanged.
        Payment.hideBuyingPb(this.payment);
    }
}
