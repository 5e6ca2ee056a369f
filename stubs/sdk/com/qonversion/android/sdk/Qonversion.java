// Stand-in for the Qonversion billing SDK (com.qonversion.android.sdk), which Maven does not
// serve. It reaches no store or server and answers unpaid: launch reports no permission (no
// premium entitlement) unless a test has granted one with grantPermission; a purchase is never
// paid (the store takes no payment here), and the catalogue lists the app's two plans at fixed
// prices, as a project's dashboard would.
package com.qonversion.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.app.Activity;

import com.qonversion.android.sdk.dto.QLaunchResult;
import com.qonversion.android.sdk.dto.QPermission;
import com.qonversion.android.sdk.dto.QProduct;

import java.util.HashMap;
import java.util.Map;

public final class Qonversion {
    private static final Map<String, QPermission> granted = new HashMap<>();

    private static final Map<String, QProduct> catalogue = new HashMap<>();
    private static boolean storeReachable = true;

    static {
        catalogue.put("premium_plan_1", new QProduct("premium_plan_1", "$4.99"));
        catalogue.put("premium_plan_1_yearly", new QProduct("premium_plan_1_yearly", "$29.99"));
    }

    private Qonversion() {
    }

    /** Answers on the main thread with the permissions granted so far (none unless a test set one). */
    public static void launch(Context context, String projectKey, boolean observeMode, QonversionLaunchCallback callback) {
        Map<String, QPermission> permissions = new HashMap<>(granted);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QLaunchResult(permissions)));
    }

    /** For tests only: the next launches report this permission as active. */
    public static void grantPermission(String permissionId) {
        granted.put(permissionId, new QPermission(permissionId, true));
    }

    /** For tests only: back to unpaid. */
    public static void revokePermissions() {
        granted.clear();
    }

    /** Answers on the main thread with the permissions granted so far. */
    public static void checkPermissions(QonversionPermissionsCallback callback) {
        Map<String, QPermission> permissions = new HashMap<>(granted);
        post(() -> {
            if (storeReachable) {
                callback.onSuccess(permissions);
            } else {
                callback.onError(new QonversionError("Store unreachable", "no connection to the store"));
            }
        });
    }

    /** Answers on the main thread with the catalogue, or an error while the store is unreachable. */
    public static void products(QonversionProductsCallback callback) {
        Map<String, QProduct> products = new HashMap<>(catalogue);
        post(() -> {
            if (storeReachable) {
                callback.onSuccess(products);
            } else {
                callback.onError(new QonversionError("Store unreachable", "no connection to the store"));
            }
        });
    }

    /** No payment is taken here: every purchase ends in an error. */
    public static void purchase(Activity activity, String productId, QonversionPermissionsCallback callback) {
        post(() -> callback.onError(new QonversionError("Payment not completed", "no payment was taken for " + productId)));
    }

    /** As purchase: the plan change is never paid. */
    public static void updatePurchase(Activity activity, String productId, String oldProductId, int prorationMode, QonversionPermissionsCallback callback) {
        purchase(activity, productId, callback);
    }

    /** For tests only: the store answers with an error (false) or again normally (true). */
    public static void setStoreReachable(boolean reachable) {
        storeReachable = reachable;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
