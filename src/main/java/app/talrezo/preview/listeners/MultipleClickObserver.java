/*
 * On a true delete request, clears the request flag in the view model and passes the fragment's
 * delete coroutine scope to launchDelete.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.allmediashow;

import androidx.lifecycle.Observer;


import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Starts the bulk delete of the selected media, creating the delete scope on first use.
 */
public final class MultipleClickObserver implements Observer<Object> {
    public final allmediashow fragment;

    public MultipleClickObserver(allmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        allmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        if (it) {
            // The flag is reset first, so the request is consumed before the delete starts.
            fragment.getViewModel().getDeleteSelected().setValue(false);
            // The job, and a main-dispatcher scope built on it, are created once and kept on the
            // fragment. Later deletes reuse the same scope, and cancelling that job cancels all of
            // them.
            if (fragment.deletescope == null) {
                fragment.deletejob = JobKt.Job((Job) null);
                fragment.deletescope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.deletejob));
            }
            fragment.launchDelete(fragment.deletescope);
        }
    }
}
