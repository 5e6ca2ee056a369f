/*
 * Keeps the select-all, delete and close menu items in step with the view model. On each change it
 * may swap in white icons, then shows or hides all three items together. The emitted value itself
 * is not read; the current selection-mode value in the view model decides visibility.
 */
package app.talrezo.preview.listeners;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

import androidx.lifecycle.Observer;

/**
 * Updates the action menu icons and visibility based on selection mode.
 */
public final class MenuVisibilityObserver implements Observer<Object> {
    public final allmediashow fragment;
    public final MenuItem selectAllItem;
    public final MenuItem deleteItem;
    public final MenuItem closeItem;

    public MenuVisibilityObserver(
            allmediashow fragment,
            MenuItem selectAllItem,
            MenuItem deleteItem,
            MenuItem closeItem) {
        this.fragment = fragment;
        this.selectAllItem = selectAllItem;
        this.deleteItem = deleteItem;
        this.closeItem = closeItem;
    }

    @Override
    public final void onChanged(Object o) {
        allmediashow fragment = this.fragment;
        MenuItem selectAllItem = this.selectAllItem;
        MenuItem deleteItem = this.deleteItem;
        MenuItem closeItem = this.closeItem;
        // Theme mode 0 loads the white icon variants. Any other mode leaves the icons as they are.
        if (fragment.getViewModel().getPreferences().getThemeMode() == 0) {
            selectAllItem.setIcon(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_select_all_24_white));
            deleteItem.setIcon(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.delete_white));
            closeItem.setIcon(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.close));
        }
        // Items are hidden only when selection mode is exactly FALSE. TRUE and null both show
        // them, so before any value is set the three items are visible.
        deleteItem.setVisible(!Intrinsics.areEqual(fragment.getViewModel().getSelectionMode().getValue(), Boolean.FALSE));
        closeItem.setVisible(!Intrinsics.areEqual(fragment.getViewModel().getSelectionMode().getValue(), Boolean.FALSE));
        selectAllItem.setVisible(!Intrinsics.areEqual(fragment.getViewModel().getSelectionMode().getValue(), Boolean.FALSE));
    }
}
