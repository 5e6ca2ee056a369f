/*
 * When the dialog is shown, it finds the dialog's design_bottom_sheet view, sets that sheet's
 * BottomSheetBehavior state and attaches a TranslationSheetCallback holding the same behavior.
 * Nothing happens if the view is missing or is not a FrameLayout.
 */
package app.ui.translation.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface di) {
        Dialog dialog = this.dialog;
        int classInit = Translation.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        if (view != null) {
        // A view with this id that is not a FrameLayout is treated like a missing one, so
        // BottomSheetBehavior.from is only ever given a FrameLayout.
        if (!(view instanceof FrameLayout)) {
            view = null;
        }
        FrameLayout frameLayout = (FrameLayout) view;
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
            behavior.setState(3);
            // The callback receives the behavior it is registered on, and it is added only after
            // the state has been set.
            TranslationSheetCallback callback = new TranslationSheetCallback(behavior);
            behavior.addBottomSheetCallback(callback);
        }
        }
    }
}
