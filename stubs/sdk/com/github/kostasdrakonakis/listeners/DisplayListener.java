// Stand-in for com.github.kostasdrakonakis:android-action-tooltip (DisplayListener), not served by Maven.
package com.github.kostasdrakonakis.listeners;

import android.view.View;

public interface DisplayListener {
    void onViewDisplayed(View view);

    void onViewHidden(View view);
}
