/*
 * Declares context-bound operations in one interface: clipboard read and write, drawables and
 * string arrays by resource id, the current theme, a tablet check, file-provider URIs, opening a
 * URI and naming the current screen.
 */
package app.framework.context;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public interface ContextDependentMethods {
    void copyToClipboard(String text);

    String getClipboardText();

    ContentResolver getContentResolver();

    Context getContext();

    int getCurrentAppTheme();

    Drawable getDrawable(int id);

    Uri getFileProviderUri(File file);

    String[] getStringArray(int id);

    boolean isTablet();

    void openUri(Uri uri);

    void setCurrentScreen(String screenName);
}
