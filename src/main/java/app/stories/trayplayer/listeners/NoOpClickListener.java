/*
 * Click listener whose onClick does nothing; the one shared INSTANCE can be attached wherever a
 * handler is needed.
 */
package app.stories.trayplayer.listeners;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
