package app.presentation.followinglist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.userFollowingListScreen.followingListScreen;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.r.k0;

import h.b.a.c.c.f_2;
import h.b.b.b_2;

 /**
  * Base for the following-list screen. It wraps the fragment context and injects the screen's
  * dependencies once.
  */
 public abstract class FollowingListBaseFragment extends Fragment implements b_2{
    public FollowingListBaseFragment() {
    }

    public ContextWrapper componentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile f_2 componentManager;


    public FollowingListBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public LayoutInflater q0( Bundle bundle) {

          LayoutInflater inflater = O();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, (Fragment)this));

    }

    /**
     * Returns null only before any context exists; otherwise the wrapper is built lazily. Once
     * built, the wrapper is returned even if the base context is gone.
     */
    @Override
    public Context I() {
        if (super.I() == null && this.componentContextWrapper == null)
            return null;

        ensureContextWrapper();
        return this.componentContextWrapper;
    }


    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.I();
            this.componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, (Fragment)this);
        }
    }


    /**
     * The check accepts a first attach, or a re-attach to the same activity the wrapper was built
     * for.
     */
    @Override
    public void d0(Activity activity) {
         this.X = true;
       ContextWrapper contextWrapper = this.componentContextWrapper;
       URLAllowlist.y(

                        (contextWrapper == null || f_2.b((Context)contextWrapper) == activity),
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    /**
     * Both attach callbacks call this, and the flag makes the second call do nothing. The
     * component must implement FollowingListScreenInjector and this must be a followingListScreen,
     * or a cast throws ClassCastException.
     */
    public void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            FollowingListScreenInjector injector = (FollowingListScreenInjector) q();
                injector.injectScreen((followingListScreen)this);
        }
    }
    @Override
    public void e0(Context context){
        super.e0(context);
        ensureContextWrapper();
        injectDependencies();
    }

    /**
     * Double-checked locking: the volatile field and the recheck under the lock ensure the manager
     * is created only once across threads.
     */
    @Override
    public final Object q() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.q();
    }


    @Override
    public  k0.b_2 t() {
        return URLAllowlist.O0((FollowingListBaseFragment)this, super.t());

    }

}
