/*
 * When a dialog is shown, this finds its Material bottom-sheet container, forces the sheet fully
 * expanded and registers a SheetStateCallback built around the same behavior. The listener keeps
 * the dialog it was created with and ignores the DialogInterface passed to onShow. If the
 * container view is missing or is not a FrameLayout, nothing changes and the sheet opens in its
 * default state.
 */
package app.ui.showcaption;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        // Static read that triggers class initialization
        int unused = Showcaption.initMarker;

        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // instanceof is also false for null, so a missing view and a view of another type both
        // leave layout null.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        FrameLayout layout;
        if (bottomSheet instanceof FrameLayout) {
            layout = (FrameLayout) bottomSheet;
        } else {
            layout = null;
        }

        if (layout != null) {

            BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
            // 3 = expanded state
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The callback is given the behavior it is registered on, so it can act on that same
            // sheet when its state changes.
            SheetStateCallback callback = new SheetStateCallback(behavior);
            behavior.removeBottomSheetCallback(callback);
            behavior.addBottomSheetCallback(callback);
        }
    }
}
