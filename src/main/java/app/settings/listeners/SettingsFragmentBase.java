/*
 * Hilt base class for the Settings fragment. It wraps the host context in Hilt's fragment context
 * wrapper, builds the fragment component lazily, and injects the Settings subclass on attach. Both
 * onAttach overloads create the wrapper first and then inject. getContext, the layout inflater and
 * the default ViewModel factory all go through Hilt, so views and view models resolve from this
 * fragment's component.
 */
package app.settings.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Settings.Main.Settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Built once from the base context by createContextWrapper and returned by getContext from then
   * on.
   */
  public ContextWrapper contextWrapper;
  /**
   * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the injection call, so a second attach does not inject twice.
   */
  public boolean injected = false;

  public SettingsFragmentBase() {}

  public SettingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while neither the base context nor a wrapper exists. Once a wrapper has
    // been built, it is returned even if the base context later becomes null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must belong to the activity now passed in. If a kept fragment is
    // attached to a new activity, this check fails with the message shown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Casts this to Settings, so only a Settings subclass may extend this base; any other
      // subclass gets a ClassCastException here.
      injected = true;
      ((SettingsInjector) generatedComponent()).inject((Settings) this);
    }
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from building two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated by this fragment Hilt's fragment context, so they
    // can be injected from this component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory, so Hilt view models requested by
    // this fragment are created from its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
