/*
 * Holds a view weakly, so this reference never keeps the view from being garbage collected.
 */
package ads.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference
extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
