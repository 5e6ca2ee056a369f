package app.talrezo.preview.listeners;

import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

import g.r.y;

/**
 * Updates the action menu icons and visibility based on selection mode.
 */
public final class MenuVisibilityObserver implements y {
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
    public final void a(Object o) {
        allmediashow fragment = this.fragment;
        MenuItem selectAllItem = this.selectAllItem;
        MenuItem deleteItem = this.deleteItem;
        MenuItem closeItem = this.closeItem;
        // Theme mode 0 switches all three icons to their white variants. In other modes the items
        // keep the icons they already have.
        if (fragment.getViewModel().preferences.getThemeMode() == 0) {
            selectAllItem.setIcon(g.i.c.a.c.b(fragment.requireContext(), R.drawable.ic_baseline_select_all_24_white));
            deleteItem.setIcon(g.i.c.a.c.b(fragment.requireContext(), R.drawable.delete_white));
            closeItem.setIcon(g.i.c.a.c.b(fragment.requireContext(), R.drawable.close));
        }
        // All three items get their visibility from selectionMode's current value checked against
        // Boolean.FALSE. They therefore always show and hide together.
        deleteItem.setVisible(!k.k.b.g_2.a(fragment.getViewModel().selectionMode.d(), Boolean.FALSE));
        closeItem.setVisible(!k.k.b.g_2.a(fragment.getViewModel().selectionMode.d(), Boolean.FALSE));
        selectAllItem.setVisible(!k.k.b.g_2.a(fragment.getViewModel().selectionMode.d(), Boolean.FALSE));
    }
}
