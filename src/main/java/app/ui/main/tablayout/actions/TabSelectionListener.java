/*
 * Handles tab changes in the tab layout. Selecting a tab dismisses any open snackbar, records its
 * position in currentTab and tints its icon blue. It then leaves multi-select mode if it is on,
 * and calls Tab_layout.W0 with the position when that tab's data state carries message content.
 * Unselecting tints the icon white under theme mode 1 and black otherwise.
 */
package app.ui.main.tablayout.actions;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.app.instastorytale.business.domain.DataState.DataState;
import app.billing.dialog.Event;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Tab_layout tabLayout;

    public TabSelectionListener(Tab_layout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Snackbar snackbar = tabLayout.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        tabLayout.currentTab = tab.getPosition();
        Drawable icon = tab.getIcon();
        if (icon != null) {
            icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(tabLayout.requireContext(), R.color.blue), PorterDuff.Mode.MULTIPLY));
        }
        // Only positions 0 and 1 get handling beyond the snackbar, currentTab and tint steps
        // above.
        if (tab.getPosition() == 0) {
            // Selecting the posts tab while multi-select is TRUE turns it off and sets
            // selectionCancelRequested to TRUE; a null or FALSE mode leaves both untouched.
            if (Intrinsics.areEqual(tabLayout.getViewModel().multiSelectMode.getValue(), Boolean.TRUE)) {
                tabLayout.getViewModel().multiSelectMode.setValue(Boolean.FALSE);
                tabLayout.getViewModel().selectionCancelRequested.setValue(Boolean.TRUE);
            }
            // Only act on the tab when its data state carries content
            DataState postsState = tabLayout.getViewModel().postsDataState.getValue();
            // Walks from postsDataState to its message event to the event's content; a null at any
            // step leaves postsContent null and skips W0, and content that is not a String throws
            // ClassCastException.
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
        if (tab.getPosition() == 1) {
            // Same exit from multi-select as for position 0, but the reels tab signals through
            // clearSelectionEvent instead of selectionCancelRequested.
            if (Intrinsics.areEqual(tabLayout.getViewModel().multiSelectMode.getValue(), Boolean.TRUE)) {
                tabLayout.getViewModel().multiSelectMode.setValue(Boolean.FALSE);
                tabLayout.getViewModel().clearSelectionEvent.setValue(Boolean.TRUE);
            }
            // Read with the same null-tolerant walk before calling W0 with position 1.
            DataState reelsState = tabLayout.getViewModel().reelsPreviewState.getValue();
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
    public void onTabUnselected(TabLayout.Tab tab) {
        PorterDuffColorFilter porterDuffColorFilter;
        // Theme mode 1 tints the leaving tab's icon white and any other mode black; a null tab or
        // a tab without an icon is left as it is.
        int displayMode = tabLayout.getViewModel().getThemeMode();
        if(displayMode == 1){
            Drawable icon = tab==null ? null : tab.getIcon();
            if(icon == null) return;
            porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(tabLayout.requireContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(porterDuffColorFilter);
        }
        else {
            Drawable icon = tab==null ? null : tab.getIcon();
            if(icon == null) return;
            porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(tabLayout.requireContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
            icon.setColorFilter(porterDuffColorFilter);
        }
    }
}
