/*
 * When the dialog is shown, looks up its bottom sheet container and forces that sheet's
 * BottomSheetBehavior into the expanded state, so the menu opens fully.
 */
package app.ui.mediacontentmenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.app.instastorytale.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetExpandListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface ignored) {
        Dialog dialog = this.dialog;
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        FrameLayout layout;
        if (view instanceof FrameLayout) {
            layout = (FrameLayout) view;
        } else {
            layout = null;
        }
        // If the view is missing or is not a FrameLayout, the listener does nothing and the sheet
        // keeps its default state.
        if (layout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
            // 3 is the expanded state
            behavior.setState(3);
        }
    }
}
