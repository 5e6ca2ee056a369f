/*
 * Binds the tray player host layout, where only the container view is looked up. Every constructor
 * argument is null, so llImageButton and cvShowTab stay null when the binding comes from bind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.R;

public final class PagerCardBinding {
    public final ConstraintLayout llImageButton;
    public final CardView cvShowTab;
    // The tray player's hint over its pages (fragment_story_tray_host)
    public ViewGroup container;

    /**
     * Keeps the third argument as llImageButton and the fourth as cvShowTab, and ignores the other
     * six.
     */
    public PagerCardBinding(ConstraintLayout rootView, TextView cvTabTitles, ConstraintLayout cvSwipeWebView, CardView llFabSearchContainer, ProgressBar llLastFabContainer, ViewPager2 llShowTab, TextView llshowShare, TextView tabLayout) {
        this.llImageButton = cvSwipeWebView;
        this.cvShowTab = llFabSearchContainer;
    }

    /** Binds fragment_story_tray_host, where only the hint over the pages is read through the binding. */
    public static PagerCardBinding bind(View root) {
        PagerCardBinding binding = new PagerCardBinding(null, null, null, null, null, null, null, null);
        // container is null if the layout has no view with that ID; nothing here throws.
        binding.container = root.findViewById(R.id.container);
        return binding;
    }
}
