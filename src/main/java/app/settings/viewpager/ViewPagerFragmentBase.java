/*
 * Base fragment for ViewpagerSetAndPreview. It wraps its context in
 * ViewComponentManager$FragmentContextWrapper and builds an h.b.a.c.c.f_2 manager lazily under a
 * lock. It then injects the subclass through ViewPagerInjector. d0 and onAttach both create the
 * wrapper before inject, and q0 wraps the inflater the same way.
 */
package app.settings.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview.ViewpagerSetAndPreview;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import g.r.k0;

public abstract class ViewPagerFragmentBase extends Fragment implements h.b.b.b_2 {
  public ContextWrapper contextWrapper;
  public volatile h.b.a.c.c.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public ViewPagerFragmentBase() {}

  public ViewPagerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      // Built once from super.I() and then reused by I().
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.I(), this);
    }
  }

  @Override
  public Context I() {
    // Returns null only when both super.I() and the wrapper are null; in every other case it makes
    // sure the wrapper exists and returns it.
    if (super.I() == null && contextWrapper == null) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public void d0(Activity activity) {
    this.X = true;
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds when no wrapper exists yet, or when h.b.a.c.c.f_2.b of the existing
    // wrapper equals the activity passed in. The message names the repeated-attach case it is
    // there for.
    URLAllowlist.y(contextWrapper == null || h.b.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call so injection runs once. The cast needs a
      // ViewpagerSetAndPreview subclass and throws ClassCastException for any other.
      injected = true;
      ((ViewPagerInjector) q()).inject((ViewpagerSetAndPreview) this);
    }
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object q() {
    if (componentManager == null) {
      // Double-checked creation: the volatile field and the re-check under the lock leave exactly
      // one manager even when threads race.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new h.b.a.c.c.f_2(this);
        }
      }
    }
    return componentManager.q();
  }

  @Override
  public LayoutInflater q0(Bundle savedInstanceState) {
    LayoutInflater inflater = O();
    // The inflater from O() is wrapped, so views inflated here get the Hilt fragment context.
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public k0.b_2 t() {
    return URLAllowlist.O0(this, super.t());
  }
}
