/*
 * Updates the select-all, download and close toolbar items whenever the observed value changes;
 * the value itself is ignored and all state is read from the view model. When the selection list
 * count is zero, the three icons are reset to their defaults. Each item is then shown unless
 * selectAllLive holds false.
 */
package app.torlaTro.singleUserPreview;

import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final  class MultiselectMenuObserver implements Observer {
    public final Singlestorypreview fragment;
    public final MenuItem selectAllItem;
    public final MenuItem downloadItem;
    public final MenuItem closeItem;

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        MenuItem menuItem = selectAllItem;
        MenuItem menuItem2 = downloadItem;
        MenuItem menuItem3 = closeItem;
        int i = Singlestorypreview.TAG_VALUE;
        Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        // Icons are reset only at a count of zero; with any selection they stay as they are.
        if (singlestorypreview.viewModel().selectionList.getCount() == 0) {
            menuItem.setIcon(ContextCompat.getDrawable(singlestorypreview.requireContext(), R.drawable.ic_baseline_select_all_24_white));
            menuItem2.setIcon(ContextCompat.getDrawable(singlestorypreview.requireContext(), R.drawable.ic_get_app_black_24dp));
            menuItem3.setIcon(ContextCompat.getDrawable(singlestorypreview.requireContext(), R.drawable.close));
        }
        // areEqual against FALSE means a null selectAllLive value still shows the items; only an
        // explicit false hides them.
        menuItem.setVisible(!Intrinsics.areEqual(singlestorypreview.viewModel().selectAllLive.getValue(), Boolean.FALSE));
        menuItem2.setVisible(!Intrinsics.areEqual(singlestorypreview.viewModel().selectAllLive.getValue(), Boolean.FALSE));
        menuItem3.setVisible(!Intrinsics.areEqual(singlestorypreview.viewModel().selectAllLive.getValue(), Boolean.FALSE));
    }

    public MultiselectMenuObserver(Singlestorypreview singlestorypreview, MenuItem menuItem, MenuItem menuItem2, MenuItem menuItem3) {

        this.fragment = singlestorypreview;
        this.selectAllItem = menuItem;
        this.downloadItem = menuItem2;
        this.closeItem = menuItem3;
    }
}
