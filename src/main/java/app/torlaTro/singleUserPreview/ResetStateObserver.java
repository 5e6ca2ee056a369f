/*
 * When the observed Boolean turns true, returns the preview to normal mode. It clears the adapter
 * selection, sets hideMenuLive and selectAllLive to false, and restores the "subDir Stories"
 * title. A false value is ignored, and a null value fails the not-null check.
 */
package app.torlaTro.singleUserPreview;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final  class ResetStateObserver implements Observer {
    public final Singlestorypreview fragment;

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        Boolean bool = (Boolean) obj;
        int i = Singlestorypreview.TAG_VALUE;
        Intrinsics.checkNotNullParameter(singlestorypreview, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            singlestorypreview.adapter().clearSelection();
            singlestorypreview.viewModel().hideMenuLive.setValue(Boolean.FALSE);
            // A false selectAllLive is the value MultiselectMenuObserver treats as hidden for its
            // three menu items.
            singlestorypreview.viewModel().selectAllLive.setValue(Boolean.FALSE);
            singlestorypreview.uiListener().setScreenTitle(singlestorypreview.subDir() + ' ' + singlestorypreview.getString(R.string.Stories));
        }
    }

    public ResetStateObserver(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }
}
