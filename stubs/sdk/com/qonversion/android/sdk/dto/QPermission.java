// Stand-in for the Qonversion SDK's permission (com.qonversion.android.sdk.dto), not served by Maven.
package com.qonversion.android.sdk.dto;

public final class QPermission {
    private final String permissionID;
    private final boolean active;

    public QPermission(String permissionID, boolean active) {
        this.permissionID = permissionID;
        this.active = active;
    }

    public String getPermissionID() {
        return permissionID;
    }

    public boolean isActive() {
        return active;
    }
}
