package app.ui.translation.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.ViewModelProvider;

import h.b.a.c.c.FragmentComponentManager;
import h.b.b.GeneratedComponentManager;

/**
 * Base for the Translation fragment. It provides a context wrapper, a lazily built component
 * manager and one-time injection. Subclasses must be Translation, because injectFragment casts to
 * it.
 */
public abstract class GeneratedFragmentBase extends b.f.b.e.h.e implements GeneratedComponentManager{

  public ContextWrapper contextWrapper;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  /**
   * Built at most once. Later calls keep the first wrapper.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
    Context context = super.I();
    contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
    }
    }

  @Override
  public final Object q() {
    // Double-checked locking. componentManager is volatile and only created under componentLock,
    // so concurrent callers share one instance.
    if (componentManager == null) {
    synchronized (componentLock) {
    if (componentManager == null) {
    componentManager = new FragmentComponentManager(this);
    }
    }
    }
    return componentManager.q();
  }

  @Override
  public void d0(Activity activity) {
    this.X=true;
    // A repeated attach is accepted only if no wrapper exists yet or the existing wrapper belongs
    // to this same activity.
    ContextWrapper contextWrapper2 = contextWrapper;
    URLAllowlist.y(contextWrapper2 == null || FragmentComponentManager.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void e0(Context context) {
    super.e0(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater q0(Bundle bundle) {
    LayoutInflater layoutInflater2 = super.q0(bundle);
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater2, this));
  }

  @Override
  public ViewModelProvider.Factory t() {
    return URLAllowlist.O0(this, super.t());
  }

  @Override
  public Context I() {
    // Returns null only when there is no base context and no wrapper has been made. Otherwise it
    // returns the wrapper.
    if (super.I() == null) {
      if (contextWrapper == null) {
        return null;
      }
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void injectFragment() {
    // injected makes this run once, even though both attach paths call it.
    if (!injected) {
      injected=true;
      ((TranslationFragmentInjector)q()).injectFragment( ((Translation)this));
    }
  }
}
