package app.ui.main.tablayout.actions;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.app.instastorytale.business.domain.DataState.DataState;
import app.billing.dialog.Event;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.tabs.TabLayout;

import g.i.c.a;
import k.k.b.g_2;

@k.d(d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0012\u0010\u0007\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016\u00a8\u0006\b", d2 = {"com/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/postsIgtvReelsHost/Tab_layout$onViewCreated$init$1$2",
        "Lcom/google/android/material/tabs/TabLayout$OnTabSelectedListener;", "onTabReselected", "", "tab",
        "Lcom/google/android/material/tabs/TabLayout$Tab;", "onTabSelected", "onTabUnselected", "app_release"}, mv = {1,
        6, 0}, xi = 48)
public final class TabSelectionListener implements TabLayout.d {
    public final Tab_layout tabLayout;

    public TabSelectionListener(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        BaseTransientBottomBar snackbar = tabLayout.H0;
        if (snackbar != null) {
            snackbar.b(3);
        }
        tabLayout.Z0().c(false);
        tabLayout.D0 = tab.d;
        Drawable icon = tab.a_4;
        if (icon != null) {
            icon.setColorFilter(new PorterDuffColorFilter(a.d.a(tabLayout.M0(), R.color.blue), PorterDuff.Mode.MULTIPLY));
        }
        if (tab.d == 0) {
            if (g_2.a(tabLayout.a1().x.d(), Boolean.TRUE)) {
                tabLayout.a1().x.i(Boolean.FALSE);
                tabLayout.a1().w.i(Boolean.TRUE);
                tabLayout.a1().r.i(Boolean.TRUE);
                tabLayout.a1().s.i(Boolean.TRUE);
            }
            // Only act on the tab when its data state carries content
            DataState postsState = tabLayout.a1().E.d();
            String postsContent = null;
            if (postsState != null) {
                Event event = postsState.message;
                if (event != null) {
                    postsContent = (String) event.content;
                }
            }
            if (postsContent != null) {
                Tab_layout.W0(tabLayout, 0);
            }
        }
        if (tab.d == 1) {
            if (g_2.a(tabLayout.a1().x.d(), Boolean.TRUE)) {
                tabLayout.a1().x.i(Boolean.FALSE);
                tabLayout.a1().v.i(Boolean.TRUE);
                tabLayout.a1().w.i(Boolean.TRUE);
                tabLayout.a1().s.i(Boolean.TRUE);
            }
            DataState reelsState = tabLayout.a1().K.d();
            String reelsContent = null;
            if (reelsState != null) {
                Event event = reelsState.message;
                if (event != null) {
                    reelsContent = (String) event.content;
                }
            }
            if (reelsContent != null) {
                Tab_layout.W0(tabLayout, 1);
            }
        }
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        PorterDuffColorFilter porterDuffColorFilter;
        int displayMode = tabLayout.a1().j();
        if(displayMode == 1){
            Drawable icon = tab==null ? null : tab.a_4;
            if(icon == null) return;
            porterDuffColorFilter = new PorterDuffColorFilter(a.d.a(tabLayout.M0(), R.color.white), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(porterDuffColorFilter);
        }
        else {
            Drawable icon = tab==null ? null : tab.a_4;
            if(icon == null) return;
            porterDuffColorFilter = new PorterDuffColorFilter(a.d.a(tabLayout.M0(), R.color.black), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(porterDuffColorFilter);
        }
    }
}
