/*
 * Base fragment for viewanddownloadpreview that resolves its dependencies through a lazily built
 * Hilt FragmentComponentManager and exposes a FragmentContextWrapper as its context. Both onAttach
 * overloads create the wrapper before calling injectOnce. That method casts the generated
 * component to ViewAndDownloadPreviewInjector and this fragment to viewanddownloadpreview, so any
 * other subclass fails with ClassCastException on first attach.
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

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

//ViewAndDownloadPreviewHiltFragment extends Fragment
public abstract class ViewAndDownloadPreviewHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Boolean to keep track of whether or not Hilt's injection has occurred
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, yields one
        // FragmentComponentManager even when several threads ask at once.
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
        // The wrapper is made from the base context seen at the first call and is kept afterwards.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = O();
        // The inflater handed to the fragment is rebuilt from a FragmentContextWrapper holding the
        // O() result and this fragment.
        LayoutInflater injectedInflater = LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
        return injectedInflater;
    }

    @Override
    public Context getContext() {
        // Before any attach there is neither a base context nor a wrapper, so null is returned;
        // once the wrapper exists it is always the value returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        X = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or the wrapper belongs to this same
        // activity.
        URLAllowlist.y(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // Setting the flag first keeps a repeated or nested attach from injecting a second
            // time.
            injected = true;
            ((ViewAndDownloadPreviewInjector)generatedComponent()).inject((viewanddownloadpreview)this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    //The Factory interface allows for the creation of multiple ViewModels with custom constructors
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along with this fragment, and whatever that call
        // returns becomes the default factory.
        return URLAllowlist.O0(this, super.getDefaultViewModelProviderFactory());
    }

    @ContentView
    public ViewAndDownloadPreviewHiltFragment(int contentLayoutId) {
        // Fragment inflates this layout id in its default onCreateView.
        super(contentLayoutId);
    }
}
