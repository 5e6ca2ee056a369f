package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerCardBinding {
    public final ConstraintLayout llImageButton;
    public final CardView cvShowTab;

    /**
     * Only the third and fourth arguments are stored. The root, pager, progress and text views
     * passed in are not kept.
     */
    public PagerCardBinding(ConstraintLayout rootView, TextView cvTabTitles, ConstraintLayout cvSwipeWebView, CardView llFabSearchContainer, ProgressBar llLastFabContainer, ViewPager2 llShowTab, TextView llshowShare, TextView tabLayout) {
        this.llImageButton = cvSwipeWebView;
        this.cvShowTab = llFabSearchContainer;
    }
}
