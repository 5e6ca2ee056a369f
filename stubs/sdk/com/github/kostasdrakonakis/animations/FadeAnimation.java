// Stand-in for com.github.kostasdrakonakis:android-action-tooltip (FadeAnimation), not served by Maven.
package com.github.kostasdrakonakis.animations;

import android.view.View;

public final class FadeAnimation {
    private final long duration;

    public FadeAnimation(long duration) {
        this.duration = duration;
    }

    public void animateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
