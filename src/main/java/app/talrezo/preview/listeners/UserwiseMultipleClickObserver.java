/*
 * On a true delete request, clears the request flag and launches a MultipleClickDeleteAction for
 * this fragment in the fragment's delete coroutine scope.
 */
package app.talrezo.preview.listeners;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.userwiseallmediashow;
import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Preview.UserwiseAllmediaShow.MultipleClickDeleteAction;

import androidx.lifecycle.Observer;


import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Starts the bulk delete of the selected media of one user.
 */
public final class UserwiseMultipleClickObserver implements Observer<Object> {
    public final userwiseallmediashow fragment;

    public UserwiseMultipleClickObserver(userwiseallmediashow fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        userwiseallmediashow fragment = this.fragment;
        Boolean it = (Boolean) o;
        if (it) {
            // Resetting the flag first consumes the request before the deletion starts.
            fragment.getViewModel().getDeleteSelected().setValue(false);
            // deletejob is replaced on each request, while the scope is created only when none
            // exists and is bound to the job stored at that moment. Later requests reuse that
            // first scope.
            fragment.deletejob = JobKt.Job((Job) null);
            if (fragment.deletescope == null) {
                fragment.deletescope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.deletejob));
            }
            new MultipleClickDeleteAction(fragment).launchIn(fragment.deletescope);
        }
    }
}
