/*
 * As a dialog show listener, finds the dialog's design_bottom_sheet and, when it is a FrameLayout,
 * switches its BottomSheetBehavior to the expanded state.
 */
package app.story.music;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.app.instastorytale.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class StoryMusicBottomSheetExpander implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        FrameLayout bottomSheet;
        // Any other view type, or no view at all, leaves bottomSheet null, so
        // BottomSheetBehavior.from is never called with an unsuitable view.
        if (view instanceof FrameLayout) {
            bottomSheet = (FrameLayout) view;
        } else {
            bottomSheet = null;
        }
        // Open the sheet fully expanded instead of peeking
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public StoryMusicBottomSheetExpander(Dialog dialog) {
        this.dialog = dialog;
    }
}
