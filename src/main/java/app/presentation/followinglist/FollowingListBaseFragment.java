/*
 * Gives the following-list fragment a Hilt-aware context and injects its dependencies once it
 * attaches. Both onAttach overloads wrap the host context through FragmentComponentManager and
 * then call injectDependencies. That method casts the component to FollowingListScreenInjector and
 * injects the fragment as a followingListScreen, so only that subclass can extend this class.
 * getContext and onGetLayoutInflater return the wrapped context, and the default ViewModel factory
 * goes through Hilt's fragment factory.
 */
package app.presentation.followinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



 public abstract class FollowingListBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FollowingListBaseFragment() {
    }

    /**
     * Wrapped context, built on the first attach and reused afterwards; it is null until then.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Stops a second injection, since both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent gives other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;


    public FollowingListBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public LayoutInflater onGetLayoutInflater( Bundle bundle) {

          LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component-aware context rather than the plain
        // host one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, (Fragment)this));

    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; after that the wrapper is returned even when
        // the host context is gone.
        if (super.getContext() == null && this.componentContextWrapper == null)
            return null;

        ensureContextWrapper();
        return this.componentContextWrapper;
    }


    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, (Fragment)this);
        }
    }


    @Override
    public void onAttach(Activity activity) {
         super.onAttach(activity);
       ContextWrapper contextWrapper = this.componentContextWrapper;
       // Rejects attaching to an activity other than the one the existing wrapper belongs to; the
       // first attach passes because the wrapper is still null.
       Preconditions.checkState(

                        (contextWrapper == null || FragmentComponentManager.findActivity((Context)contextWrapper) == activity),
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    public void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            FollowingListScreenInjector injector = (FollowingListScreenInjector) generatedComponent();
                // The cast throws for any subclass that is not a followingListScreen.
                injector.injectScreen((followingListScreen)this);
        }
    }
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
        // stops two threads from building separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels can receive Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory((FollowingListBaseFragment)this, super.getDefaultViewModelProviderFactory());

    }

}
