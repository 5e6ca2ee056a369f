/*
 * Opens a single-choice dialog for sharing the current post. A tap hides the fragment's options
 * panel, builds the list of share methods according to whether the post is a sidecar, and shows a
 * MaterialDialog titled "Choose Method". SharePostDialogCallback handles the chosen entry. The OK
 * and Cancel buttons get the no-op listeners ShareDialogNoOpFirst and ShareDialogNoOpSecond.
 */
package app.ui.singlepostpreview;

import android.content.Context;
import android.view.View;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.Singlepostpreview;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.SharePostDialogCallback;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.ShareDialogNoOpFirst;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreview.ShareDialogNoOpSecond;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SharePostClickListener implements View.OnClickListener {
    public final Singlepostpreview fragment;

    public SharePostClickListener(Singlepostpreview fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Singlepostpreview fragment = this.fragment;
        // Static read that triggers class initialization
        int unused = Singlepostpreview.initMarker;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hidden before the dialog is built, so the panel stays hidden even if building the dialog
        // fails.
        fragment.getViewModel().setOptionsVisible(false);
        List l;
        // isSidecar may be null, and only an explicit TRUE selects the three-entry list; null or
        // false gives the two-entry list.
        if (Intrinsics.areEqual(fragment.getPost().isSidecar, Boolean.TRUE)) {
            l = ArraysKt.asList(new String[]{"Share Link", "Share selected Media", "Share all Media"});
        } else {
            l = ArraysKt.asList(new String[]{"Share Link", "Share Media"});
        }

        // requireContext throws when the fragment is not attached, so the dialog is built only
        // while the fragment has a context.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        MaterialDialog d = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        d.title(null, "Choose Method");
        if (l == null) {
            Intrinsics.throwUninitializedPropertyAccessException("l");
            throw null;
        }
        // The fragment is passed to SharePostDialogCallback so that the chosen share method can be
        // carried out against it.
        DialogSingleChoiceExtKt.listItemsSingleChoice(d, null, l, null, -1, true, -1, -1, new SharePostDialogCallback(fragment));
        d.positiveButton(null, fragment.getString(R.string.ok), ShareDialogNoOpFirst.INSTANCE);
        d.negativeButton(null, fragment.getString(R.string.Cancel), ShareDialogNoOpSecond.INSTANCE);
        d.show();
    }
}
