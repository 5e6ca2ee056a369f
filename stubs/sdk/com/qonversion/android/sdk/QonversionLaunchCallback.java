// Stand-in for the Qonversion SDK's launch callback (com.qonversion.android.sdk), not served by Maven.
package com.qonversion.android.sdk;

import com.qonversion.android.sdk.dto.QLaunchResult;

public interface QonversionLaunchCallback {
    void onSuccess(QLaunchResult launchResult);

    void onError(QonversionError error);
}
