// Stand-in for the Qonversion SDK's product (com.qonversion.android.sdk.dto), not served by Maven.
package com.qonversion.android.sdk.dto;

public final class QProduct {
    private final String qonversionID;
    private final String prettyPrice;

    public QProduct(String qonversionID, String prettyPrice) {
        this.qonversionID = qonversionID;
        this.prettyPrice = prettyPrice;
    }

    public String getQonversionID() {
        return qonversionID;
    }

    public String getPrettyPrice() {
        return prettyPrice;
    }
}
