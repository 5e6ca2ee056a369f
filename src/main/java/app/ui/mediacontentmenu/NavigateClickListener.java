package app.ui.mediacontentmenu;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.business.domain.Models.PostsModel.mediaplayer;
import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems.MediaContentMenu;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigates to the player that fits the item's type. Types other than the four checked do nothing
 * beyond closing the menu state.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final MediaContentMenu menu;

    public NavigateClickListener(final MediaContentMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final View view) {
        MediaContentMenu menu = this.menu;
        menu.getMenuState().setOpen(false);
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "stories")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", menu.getArgs().getMediaContentMenuInfo().position);
            Long userId = menu.getArgs().getMediaContentMenuInfo().userId;
            // Stories require a userId. A null one throws here, before navigating.
            Intrinsics.checkNotNull(userId);
            bundle.putLong("userId", userId);
            bundle.putString("full_name", menu.getArgs().getMediaContentMenuInfo().fullName);
            bundle.putString("username", menu.getArgs().getMediaContentMenuInfo().username);
            bundle.putString("storyprofileurl", menu.getArgs().getMediaContentMenuInfo().storyProfileUrl);
            NavHostFragment.findNavController(menu).navigate(R.id.action_bottom_Dialog_Fragment_to_storyPlayer, bundle, null);
        }
        // Highlights send the same keys as stories except "userId".
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "highlights")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", menu.getArgs().getMediaContentMenuInfo().position);
            bundle.putString("full_name", menu.getArgs().getMediaContentMenuInfo().fullName);
            bundle.putString("username", menu.getArgs().getMediaContentMenuInfo().username);
            bundle.putString("storyprofileurl", menu.getArgs().getMediaContentMenuInfo().storyProfileUrl);
            NavHostFragment.findNavController(menu).navigate(R.id.action_bottom_Dialog_Fragment_to_highlightMediaPlayer, bundle, null);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "igtv")) {
            // igtv and reels both go through ActionToGeneralMediaPlayer. The igtv data uses the
            // five-argument constructor, with false where reels pass true.
            mediaplayer mediaData = new mediaplayer(true, "igtv", menu.getArgs().getMediaContentMenuInfo().mediaId, false);
            ActionToGeneralMediaPlayer action = new ActionToGeneralMediaPlayer(mediaData, null);
            NavHostFragment.findNavController(menu).navigate(action);
        }
        if (Intrinsics.areEqual(menu.getArgs().getMediaContentMenuInfo().type, "reels")) {
            mediaplayer mediaData = new mediaplayer(true, "reels", menu.getArgs().getMediaContentMenuInfo().mediaId, true);
            ActionToGeneralMediaPlayer action = new ActionToGeneralMediaPlayer(mediaData, null);
            NavHostFragment.findNavController(menu).navigate(action);
        }
    }
}
