/*
 * Refreshes the three multiselection toolbar items whenever its source emits, ignoring the emitted
 * value itself. It picks icons for theme mode 0 and shows the items only while the view model's
 * multiclear flag is not false.
 */
package app.ui.highlights.observers;

import android.content.Context;
import android.view.MenuItem;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.AllhighlightsOfIndividual;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionMenuObserver implements Observer {
    /**
     * The menu items come in through the constructor, so one observer instance is tied to one
     * inflated menu.
     */
    public final MenuItem selectAllItem;
    public final AllhighlightsOfIndividual fragment;
    public final MenuItem downloadItem;
    public final MenuItem deleteItem;

    public SelectionMenuObserver(AllhighlightsOfIndividual fragment, MenuItem selectAllItem, MenuItem downloadItem, MenuItem deleteItem) {
        this.fragment = fragment;
        this.selectAllItem = selectAllItem;
        this.downloadItem = downloadItem;
        this.deleteItem = deleteItem;
    }

    @Override
    public final void onChanged(Object o) {
        AllhighlightsOfIndividual fragment = this.fragment;
        MenuItem selectAllItem = this.selectAllItem;
        MenuItem downloadItem = this.downloadItem;
        MenuItem deleteItem = this.deleteItem;
        // Only theme mode 0 swaps icons; in any other mode the items keep whatever icons they
        // already had.
        if (fragment.getViewModel().getPreferences()
                .getThemeMode() == 0) {
            Context context = fragment.requireContext();
            selectAllItem.setIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_baseline_select_all_24_white));
            downloadItem.setIcon(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_get_app_black_24dp));
            deleteItem.setIcon(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.close));
        }

        // The selection actions are only shown while multiselection is active
        Object multiclear = fragment.getViewModel().getMulticlear().getValue();
        Boolean falseValue = Boolean.FALSE;
        // Intrinsics.areEqual accepts null, so a multiclear value that was never set counts as not
        // false and leaves all three items visible.
        downloadItem.setVisible(!Intrinsics.areEqual(multiclear, falseValue));
        deleteItem.setVisible(!Intrinsics.areEqual(fragment.getViewModel().getMulticlear().getValue(), falseValue));
        selectAllItem.setVisible(!Intrinsics.areEqual(fragment.getViewModel().getMulticlear().getValue(), falseValue));
    }
}
