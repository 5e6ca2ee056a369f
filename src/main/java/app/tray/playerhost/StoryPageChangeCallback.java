/*
 * Keeps the player host in step with its ViewPager2. onPageSelected only records the new index,
 * and the real work waits until scrolling returns to idle, so it runs once per settled swipe with
 * the final page. On idle, the callback saves the position in the static savedPosition and rewinds
 * the players on either side. It then prepares and shows the current page, records the page in the
 * fragment arguments and the view model, and finally calls finishPageChange.
 */
package app.tray.playerhost;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHost;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

public final class StoryPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TrayFashionPlayerHost host;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager2's idle state, so the dragging and settling states are ignored. For
        // example, swiping from page 3 to page 4 calls onPageSelected(4), and then on idle the
        // players at 3 and 5 are rewound.
        if (state == 0) {
            TrayFashionPlayerHost host = this.host;
            TrayFashionPlayerHost.savedPosition = host.currentPosition;
            // reset the neighbouring players
            try {
                // Sets both fields back to zero for the player before the current one. If the
                // lookup or the null check throws, as when no player exists at that index, the
                // catch drops only this reset.
                TrayFashionSingleUserPlayer trayFashionSingleUserPlayer = (TrayFashionSingleUserPlayer) host.getStoriesAdapter().fragments.get(this.host.currentPosition - 1);
                Intrinsics.checkNotNull(trayFashionSingleUserPlayer);
                trayFashionSingleUserPlayer.playbackPosition = 0L;
                TrayFashionSingleUserPlayer trayFashionSingleUserPlayer2 = (TrayFashionSingleUserPlayer) this.host.getStoriesAdapter().fragments.get(this.host.currentPosition - 1);
                Intrinsics.checkNotNull(trayFashionSingleUserPlayer2);
                trayFashionSingleUserPlayer2.storyIndex = 0;
            } catch (Exception unused) {
            }
            try {
                // Applies the same reset to the next player in its own try block, so a failure on
                // one side does not block the other. A failure here also skips the text built
                // below.
                TrayFashionSingleUserPlayer trayFashionSingleUserPlayer3 = (TrayFashionSingleUserPlayer) this.host.getStoriesAdapter().fragments.get(this.host.currentPosition + 1);
                Intrinsics.checkNotNull(trayFashionSingleUserPlayer3);
                trayFashionSingleUserPlayer3.playbackPosition = 0L;
                TrayFashionSingleUserPlayer trayFashionSingleUserPlayer4 = (TrayFashionSingleUserPlayer) this.host.getStoriesAdapter().fragments.get(this.host.currentPosition + 1);
                Intrinsics.checkNotNull(trayFashionSingleUserPlayer4);
                trayFashionSingleUserPlayer4.storyIndex = 0;
                int previousIndex = this.host.currentPosition - 1;
                TrayFashionSingleUserPlayer trayFashionSingleUserPlayer5 = (TrayFashionSingleUserPlayer) this.host.getStoriesAdapter().fragments.get(this.host.currentPosition - 1);
                Intrinsics.checkNotNull(trayFashionSingleUserPlayer5);
                Intrinsics.checkNotNullParameter("Debug Released new position  of frag " + previousIndex + "= " + trayFashionSingleUserPlayer5.playbackPosition, "content");
            } catch (Exception unused2) {
            }
            // Runs after currentPosition is final and the neighbours are reset. The overlay is
            // made visible between preparing the page and showing it.
            TrayFashionPlayerHost.prepareCurrentPage(this.host);
            ViewGroup viewGroup = this.host.overlayLayout;
            if (viewGroup != null) {
                viewGroup.setVisibility(0);
            }
            TrayFashionPlayerHost.showCurrentPage(this.host);
            TrayFashionPlayerHost trayFashionPlayerHost = this.host;
            // Stores either the current player's date or its index in the fragment's arguments.
            // Android keeps these arguments when the fragment is recreated, so the same page can
            // be found again.
            if (trayFashionPlayerHost.restoreByDate) {
                Bundle arguments = trayFashionPlayerHost.requireArguments();
                String date = trayFashionPlayerHost.getViewModel().playersByPosition.get(Integer.valueOf(trayFashionPlayerHost.currentPosition)).getDate();
                arguments.putString("date", date);
            } else {
                trayFashionPlayerHost.requireArguments().putInt("position", trayFashionPlayerHost.currentPosition);
            }
            // Publishes the page to observers of pagePosition before finishPageChange runs.
            this.host.getViewModel().pagePosition.setValue(this.host.currentPosition);
            TrayFashionPlayerHost.finishPageChange(this.host);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int positionn) {
        this.host.currentPosition = positionn;
    }

    public StoryPageChangeCallback(TrayFashionPlayerHost trayFashionPlayerHost) {
        this.host = trayFashionPlayerHost;
    }
}
