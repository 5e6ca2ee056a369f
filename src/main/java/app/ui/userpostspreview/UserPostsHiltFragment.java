/*
 * Base fragment that injects through a lazily created Hilt FragmentComponentManager and serves a
 * FragmentContextWrapper as its context. Both onAttach overloads ensure the wrapper exists and
 * then call injectOnce. That method casts the component to UserPostsInjector and this fragment to
 * UserPostsViewAndDownload, so any other subclass fails on first attach.
 */
package app.ui.userpostspreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.ContentView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.UserPostsViewAndDownload;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class UserPostsHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Boolean to keep track of whether or not Hilt's injection has occurred
    public boolean injected = false;


    @ContentView
    public UserPostsHiltFragment(int contentLayoutId) {
        // The layout id goes to Fragment, whose default onCreateView inflates it.
        super(contentLayoutId);
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        X = true;

        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the wrapper's activity is the one now
        // attaching.
        URLAllowlist.y(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        injectOnce();
    }

    public UserPostsHiltFragment() {
        super();
    }


    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check under componentLock ensure that concurrent
        // callers create at most one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }


    public final void ensureContextWrapper() {
        // Created once and then kept; later calls return the same wrapper around the first base
        // context seen, since nothing here clears it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = O();

        // Inflated views receive a FragmentContextWrapper built from the O() result and this
        // fragment instead of the raw inflater.
        LayoutInflater injectedInflater = LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));

        return injectedInflater;
    }


    @Override
    public Context getContext() {
        // Null is returned only before any attach, when neither a base context nor a wrapper
        // exists.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a second or re-entrant onAttach call does not
            // inject twice.
            injected = true;
            ((UserPostsInjector) generatedComponent()).inject((UserPostsViewAndDownload) this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return URLAllowlist.O0(this, super.getDefaultViewModelProviderFactory());
    }
}
