package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow$multipleclick$3$2;

import g.r.y;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import l.a.h0;

/**
 * Starts the bulk delete of the selected media, creating the delete scope on first use.
 */
public final class MultipleClickObserver implements y {
    public final allmediashow fragment;

    public MultipleClickObserver(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        allmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        // Only a true value starts a delete, and false is ignored. The value must be non-null,
        // because unboxing null throws.
        if (it) {
            // The trigger is set back to false before the delete coroutine is launched.
            fragment.getViewModel().deleteSelected.i(false);
            // The job and scope are built only while the scope is null. Later deletes reuse the
            // same scope.
            if (fragment.deletescope == null) {
                fragment.deletejob = TypeUtilsKt.e(null, 1, null);
                fragment.deletescope = TypeUtilsKt.d(h0.a_4.plus(fragment.deletejob));
            }
            TypeUtilsKt.k0(fragment.deletescope, null, null, new allmediashow$multipleclick$3$2(fragment, null), 3, null);
        }
    }
}
