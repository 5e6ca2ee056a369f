/*
 * Opens the current profile when clicked. It builds a VIEW intent for the profile's web URL and
 * pins the intent to the Instagram app only if that package is found.
 */
package app.highlights.media.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.Highlights.AllHighlightMedia.Players.HighlightMediaPlayer;

import com.google.android.gms.common.wrappers.Wrappers;

public final class InstagramOpenClickListener implements View.OnClickListener {

    public final HighlightMediaPlayer player;

    public InstagramOpenClickListener(final HighlightMediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View it) {
        HighlightMediaPlayer player = this.player;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.instagram.com/" + player.getViewModel().getUsername()));
        // Prefer the Instagram app when it is installed
        try {
            Wrappers.packageManager(player.requireContext()).getPackageInfo("com.instagram.android", 0);
            // If getPackageInfo throws, this line is skipped and the intent stays unpinned, so any
            // handler of the web URL can open it.
            intent.setPackage("com.instagram.android");
        } catch (PackageManager.NameNotFoundException e) {}
        player.startActivity(intent);
    }
}
