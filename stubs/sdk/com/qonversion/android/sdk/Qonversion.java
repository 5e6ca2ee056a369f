// Stand-in for the Qonversion billing SDK (com.qonversion.android.sdk), which Maven does not
// serve. It reaches no store or server and answers unpaid: launch reports no permission (no
// premium entitlement) unless a test has granted one with grantPermission.
package com.qonversion.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qonversion.android.sdk.dto.QLaunchResult;
import com.qonversion.android.sdk.dto.QPermission;

import java.util.HashMap;
import java.util.Map;

public final class Qonversion {
    private static final Map<String, QPermission> granted = new HashMap<>();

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
}
