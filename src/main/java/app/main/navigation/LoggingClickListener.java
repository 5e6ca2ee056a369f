/*
 * Stateless click listener shared through INSTANCE. Each click passes a fixed string literal and
 * the label "content" to g_2.e and ignores the view.
 */
package app.main.navigation;

import android.view.View;

public final class LoggingClickListener implements View.OnClickListener {

    public static final LoggingClickListener INSTANCE = new LoggingClickListener();

    @Override
    public final void onClick(View it) {

        String content4 = "5959598  2  ..... ";

        k.k.b.g_2.e(content4, "content");
    }
}
