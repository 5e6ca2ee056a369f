/*
 * Click handler that opens the viewed user's profile page through a VIEW intent, building the URL
 * from the player view model's username.
 */
package app.torveto.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.SingleUserPlayer.SingleUserStoryPlayer;

public final class OpenInstagramClickListener implements View.OnClickListener {
    public final SingleUserStoryPlayer player;

    @Override
    public final void onClick(View view) {
        SingleUserStoryPlayer this_ = player;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.instagram.com/" + this_.getViewModel().getUsername()));
        // Opens the profile in the Instagram app when it is installed
        try {
            // getPackageInfo throws NameNotFoundException when the app is absent; the intent then
            // has no package set, and any handler of the link, such as a browser, can open it.
            com.google.android.gms.common.wrappers.Wrappers.packageManager(this_.requireContext()).getPackageInfo("com.instagram.android", 0);
            intent.setPackage("com.instagram.android");
        } catch (PackageManager.NameNotFoundException e) {
        }
        this_.startActivity(intent);
    }

    public OpenInstagramClickListener(SingleUserStoryPlayer player) {
        this.player = player;
    }
}
