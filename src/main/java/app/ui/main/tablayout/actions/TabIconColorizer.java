package app.ui.main.tablayout.actions;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import com.google.android.material.tabs.TabLayout;

import g.i.c.a;

/**
 * Only positions 0 and 1 get an icon and tint; any other position is left untouched.
 */
public final class TabIconColorizer implements b.f.b.e.a0.f_2.b_2 {
    public final Tab_layout tabLayout;

    public TabIconColorizer(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void a(TabLayout.g_2 tab, int i) {
        int displayMode = tabLayout.a1().j();
        if(i == 0){
            PorterDuffColorFilter finalColorFilter;
            tab.a(R.drawable.posts);
            // The icon is read back from the tab after being assigned; when it is null, tinting is
            // skipped.
            Drawable icon = tab.a_4;
            if(icon == null) return;
            // Position 0 is tinted blue in every display mode.
            finalColorFilter = new PorterDuffColorFilter(a.d.a(tabLayout.M0(), R.color.blue), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(finalColorFilter);
        }
        else if(i == 1){
            tab.a(R.drawable.ic_instagram_reels);
            Drawable icon = tab.a_4;
            if(icon == null) return;
            PorterDuffColorFilter finalColorFilter;
            // Position 1 is tinted white when the mode is 1 and black for every other mode.
            // MULTIPLY keeps the icon shape and recolours its pixels.
            if(displayMode == 1) finalColorFilter = new PorterDuffColorFilter( a.d.a(tabLayout.M0(), R.color.white), PorterDuff.Mode.MULTIPLY);
            else finalColorFilter = new PorterDuffColorFilter(a.d.a(tabLayout.M0(), R.color.black), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(finalColorFilter);
        }
    }
}
