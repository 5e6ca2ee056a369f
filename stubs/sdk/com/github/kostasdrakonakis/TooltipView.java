// Stand-in for com.github.kostasdrakonakis:android-action-tooltip (its tooltip view), which Maven
// does not serve.
package com.github.kostasdrakonakis;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.github.kostasdrakonakis.animations.FadeAnimation;
import com.github.kostasdrakonakis.enums.TooltipPosition;
import com.github.kostasdrakonakis.listeners.DisplayListener;

public final class TooltipView extends TextView {
    private final ActionTooltip tooltip;
    private final GradientDrawable background = new GradientDrawable();
    TooltipPosition position = TooltipPosition.BOTTOM;
    FadeAnimation animation;
    DisplayListener displayListener;
    private boolean foreverVisible;

    TooltipView(Context context, ActionTooltip tooltip) {
        super(context);
        this.tooltip = tooltip;
        setBackground(background);
    }

    @Override public void setBackgroundColor(int color) { background.setColor(color); }
    public void setCornerRadius(int radius) { background.setCornerRadius(radius); }
    public void setForeverVisible(boolean foreverVisible) { this.foreverVisible = foreverVisible; }
    public void setTooltipAnimation(FadeAnimation animation) { this.animation = animation; }
    public void setPosition(TooltipPosition position) { this.position = position; }
    public void setDrawableRight(int drawable) { setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0); }
    public void setHideOnClick(boolean hide) { setOnClickListener(hide ? v -> tooltip.hide() : null); }
    public void setDisplayListener(DisplayListener listener) { this.displayListener = listener; }
    /** Hides the tooltip (the call the library's view offers to its owners). */
    public void close() { tooltip.hide(); }
}
