/*
 * Shared observer for Boolean values that changes nothing on screen; it only unboxes the value, so
 * a null value throws NullPointerException.
 */
package app.torlaTro.singleUserPreview;

import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.SingleUserStoryPreview.Singlestorypreview;

import g.r.Observer;

public final  class NoOpBooleanObserver implements Observer {
    public static final NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = Singlestorypreview.TAG_VALUE;
        bool.booleanValue();
        k.k.b.Intrinsics.d(bool, "it");
        bool.booleanValue();
    }
}
