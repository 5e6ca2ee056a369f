// Stand-in for the Qonversion SDK's products callback (com.qonversion.android.sdk), not served by Maven.
package com.qonversion.android.sdk;

import com.qonversion.android.sdk.dto.QProduct;

import java.util.Map;

public interface QonversionProductsCallback {
    void onSuccess(Map<String, QProduct> products);

    void onError(QonversionError error);
}
