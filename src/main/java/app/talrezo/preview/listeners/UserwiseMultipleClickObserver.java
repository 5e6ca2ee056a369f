package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow$multipleclick$3$2;

import g.r.y;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.h0;

/**
 * Starts the bulk delete of the selected media of one user.
 */
public final class UserwiseMultipleClickObserver implements y {
    public final userwiseallmediashow fragment;

    public UserwiseMultipleClickObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        userwiseallmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        // Acts only on true, and null throws on unboxing. The trigger is set back to false before
        // the delete is launched.
        if (it) {
            fragment.getViewModel().deleteSelected.i(false);
            fragment.deletejob = TypeUtilsKt.e(null, 1, null);
            // The scope is built only on the first delete and reused after that.
            if (fragment.deletescope == null) {
                fragment.deletescope = TypeUtilsKt.d(h0.a_4.plus(fragment.deletejob));
            }
            TypeUtilsKt.k0(fragment.deletescope, null, null, new userwiseallmediashow$multipleclick$3$2(fragment, null), 3, null);
        }
    }
}
