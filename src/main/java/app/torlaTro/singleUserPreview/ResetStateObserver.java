package app.torlaTro.singleUserPreview;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import g.r.Observer;

/**
 * Leaves multiselect when the observed flag is true; false does nothing.
 */
public final  class ResetStateObserver implements Observer {
    public final Singlestorypreview fragment;

    @Override
    public final void onChanged(Object obj) {

        final Singlestorypreview singlestorypreview = fragment;
        Boolean bool = (Boolean) obj;
        int i = Singlestorypreview.TAG_VALUE;
        k.k.b.Intrinsics.e(singlestorypreview, "this$0");
        k.k.b.Intrinsics.d(bool, "it");
        // Clears the adapter selection, then turns off the menu and select-all flags, and restores
        // the title as sub-directory, a space, then the stories label.
        if (bool.booleanValue()) {
            singlestorypreview.adapter().clearSelection();
            singlestorypreview.viewModel().hideMenuLive.i(Boolean.FALSE);
            singlestorypreview.viewModel().selectAllLive.i(Boolean.FALSE);
            singlestorypreview.uiListener().setScreenTitle(singlestorypreview.subDir() + ' ' + singlestorypreview.U(R.string.Stories));
        }
    }

    public ResetStateObserver(Singlestorypreview singlestorypreview) {

        this.fragment = singlestorypreview;
    }
}
