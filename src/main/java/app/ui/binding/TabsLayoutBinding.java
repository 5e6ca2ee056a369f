/*
 * Holds a tabs layout with its pager, tab strip, progress bar and a linear container. All are
 * passed in by the caller and stored as given, with no lookup, so any null argument stays null.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar llSearchSelectorModeText;
    public final ViewPager2 ll1;
    public final LinearLayout llStoryViewMagnifier;
    public final TabLayout tabLayout;

    /**
     * The pager argument, named llButtons, is stored as ll1.
     */
    public TabsLayoutBinding(ConstraintLayout rootView, ProgressBar llSearchSelectorModeText, ViewPager2 llButtons, LinearLayout llStoryViewMagnifier, TabLayout tabLayout) {
        this.rootView = rootView;
        this.llSearchSelectorModeText = llSearchSelectorModeText;
        this.ll1 = llButtons;
        this.llStoryViewMagnifier = llStoryViewMagnifier;
        this.tabLayout = tabLayout;
    }
}
