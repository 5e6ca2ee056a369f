/*
 * Makes a bottom sheet dialog open at full height: once the dialog is shown, the listener finds
 * the sheet's container view and sets its BottomSheetBehavior to expanded.
 */
package app.presentation.ui.main.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.storylinks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

// Expands the bottom sheet fully once the dialog is shown.
public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    public BottomSheetExpandListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;
    /**
     * The DialogInterface argument is not read. The dialog passed to the constructor is the one
     * searched, so the listener belongs on that same dialog.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        Dialog bottomSheetDialog = this.dialog;

        int i = storylinks.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // If the container is missing or is not a FrameLayout, the result is null and the method
        // returns without changing any state.
        FrameLayout bottomSheetFrame = bottomSheet instanceof FrameLayout ? (FrameLayout) bottomSheet : null;

        if (bottomSheetFrame != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetFrame);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
