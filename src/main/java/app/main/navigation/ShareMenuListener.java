/*
 * Menu item listener that opens a system chooser titled "Share App" for a plain-text ACTION_SEND
 * intent. The intent carries a fixed recommendation message with a store link, and the listener
 * always reports the click as consumed.
 */
package app.main.navigation;

import android.content.Intent;
import android.view.MenuItem;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;

public final class ShareMenuListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity ;

    public ShareMenuListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT",
                "Hello I would like to recommend this app to you.Please give it a try. It is one of the world's best Instagram Stories downloader app. https://play.google.com/store/apps/details?id=com.app.instastorytale");
        // Wrapping the intent in createChooser shows the app picker on every click rather than
        // going straight to a remembered default app.
        activity.startActivity(Intent.createChooser(intent, "Share App"));
        return true;
    }
}
