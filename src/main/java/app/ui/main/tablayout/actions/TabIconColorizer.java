/*
 * Sets each tab's icon while a TabLayoutMediator builds the tabs and tints it with a multiply
 * color filter. The posts tab at position 0 is tinted blue. The reels tab at position 1 is tinted
 * white or black depending on the view model's theme mode. These are the same colors
 * TabSelectionListener uses for selected and unselected tabs.
 */
package app.ui.main.tablayout.actions;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.core.content.ContextCompat;

public final class TabIconColorizer implements TabLayoutMediator.TabConfigurationStrategy {
    public final Tab_layout tabLayout;

    public TabIconColorizer(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Read once per call, but only position 1 uses it: theme mode 1 gives white, any other
        // value black.
        int displayMode = tabLayout.getViewModel().getThemeMode();
        // Positions other than 0 and 1 get no icon and no tint.
        if(i == 0){
            PorterDuffColorFilter finalColorFilter;
            tab.setIcon(R.drawable.posts);
            Drawable icon = tab.getIcon();
            // Returns without tinting if the tab still has no drawable after setIcon.
            if(icon == null) return;
            finalColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(tabLayout.requireContext(), R.color.blue), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(finalColorFilter);
        }
        else if(i == 1){
            tab.setIcon(R.drawable.ic_instagram_reels);
            Drawable icon = tab.getIcon();
            if(icon == null) return;
            PorterDuffColorFilter finalColorFilter;
            if(displayMode == 1) finalColorFilter = new PorterDuffColorFilter( ContextCompat.getColor(tabLayout.requireContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
            else finalColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(tabLayout.requireContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(finalColorFilter);
        }
    }
}
