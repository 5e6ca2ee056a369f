/*
 * Shows the search field's cursor when the view this listener is attached to is tapped, using the
 * binding captured in the constructor. This listener only turns the cursor on, never off.
 */
package app.presentation.followinglist;

import android.view.View;

import app.ui.binding.SearchListBinding;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;

import kotlin.jvm.internal.Intrinsics;

 public final   class SearchCursorClickListener implements View.OnClickListener {
    public SearchCursorClickListener(  final SearchListBinding searchBinding) {
        this.searchBinding= searchBinding;
    }

    public final SearchListBinding searchBinding;




    @Override
    public final void onClick(View view)
    {
        int classInitMarker = followingListScreen.classInitMarker;
        // Throws if the captured binding is null, before its editText is used.
        Intrinsics.checkNotNullParameter(this.searchBinding, "$it");
        searchBinding.editText.setCursorVisible(true);
    }
}
