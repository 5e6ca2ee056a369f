// Stand-in for the Qonversion SDK's launch result (com.qonversion.android.sdk.dto), not served by Maven.
package com.qonversion.android.sdk.dto;

import java.util.Map;

public final class QLaunchResult {
    private final Map<String, QPermission> permissions;

    public QLaunchResult(Map<String, QPermission> permissions) {
        this.permissions = permissions;
    }

    public Map<String, QPermission> getPermissions() {
        return permissions;
    }
}
