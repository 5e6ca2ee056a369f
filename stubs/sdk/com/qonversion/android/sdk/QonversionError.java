// Stand-in for the Qonversion SDK's error (com.qonversion.android.sdk), not served by Maven.
package com.qonversion.android.sdk;

public final class QonversionError {
    private final String description;
    private final String additionalMessage;

    public QonversionError(String description, String additionalMessage) {
        this.description = description;
        this.additionalMessage = additionalMessage;
    }

    public String getDescription() {
        return description;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }
}
