/*
 * Opens the current user's profile page with a VIEW intent, pinned to the Instagram app when that
 * package is installed.
 */
package app.stories.trayplayer.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.SinglePlayerScreen.TrayFashionSingleUserPlayer;

import com.google.android.gms.common.wrappers.Wrappers;

public final class InstagramOpenClickListener implements android.view.View.OnClickListener {
    public final TrayFashionSingleUserPlayer player;

    public InstagramOpenClickListener(TrayFashionSingleUserPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        TrayFashionSingleUserPlayer player = this.player;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.instagram.com/" + player.getUsername()));

        // Open in the Instagram app when it is installed.
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing; the catch
            // then leaves the intent unpinned, so any handler for the web link can open it.
            Wrappers.packageManager(player.requireContext()).getPackageInfo("com.instagram.android", 0);
            intent.setPackage("com.instagram.android");
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Started from the fragment; startActivity throws if no activity can handle the intent.
        player.startActivity(intent);
    }
}
