// Stand-in for com.github.kostasdrakonakis:android-action-tooltip (ActionTooltip), which Maven
// does not serve: a tooltip text view laid over the activity's decor view below its anchor.
package com.github.kostasdrakonakis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ActionTooltip {
    public final TooltipView tooltipView;
    private final View anchor;

    public ActionTooltip(Context context, View anchor) {
        this.anchor = anchor;
        this.tooltipView = new TooltipView(context, this);
    }

    /** Adds the tooltip to the decor view, under the anchor (above it for TOP). */
    public void show(ViewGroup decorView) {
        if (tooltipView.getParent() != null) return;
        decorView.addView(tooltipView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        tooltipView.setX(at[0]);
        tooltipView.setY(tooltipView.position == com.github.kostasdrakonakis.enums.TooltipPosition.TOP
                ? at[1] - tooltipView.getMeasuredHeight() : at[1] + anchor.getHeight());
        if (tooltipView.animation != null) tooltipView.animation.animateIn(tooltipView);
        if (tooltipView.displayListener != null) tooltipView.displayListener.onViewDisplayed(tooltipView);
    }

    /** Removes the tooltip and tells the display listener. */
    public void hide() {
        ViewGroup parent = (ViewGroup) tooltipView.getParent();
        if (parent == null) return;
        parent.removeView(tooltipView);
        if (tooltipView.displayListener != null) tooltipView.displayListener.onViewHidden(tooltipView);
    }
}
