/*
 * Holds only the root of a tabs layout; the pager and tab strip passed to the constructor are not
 * kept.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    public final ConstraintLayout rootView;

    public TabsBinding(ConstraintLayout rootView, ViewPager2 llBackIcon, TabLayout tabLayout) {
        this.rootView = rootView;
    }
}
