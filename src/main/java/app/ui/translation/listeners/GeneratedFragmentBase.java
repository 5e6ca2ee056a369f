/*
 * Wires Hilt into the Translation bottom-sheet fragment. On attach it wraps the fragment's context
 * with FragmentComponentManager, then injects once through the lazily built component cast to
 * TranslationFragmentInjector. getContext and onGetLayoutInflater both hand out wrapped contexts,
 * so inflated views and context lookups see the fragment's component. The cached contextWrapper
 * and the injected flag are the shared state, and both onAttach overloads wrap the context before
 * injecting.
 */
package app.ui.translation.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.Translation;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager{

  public ContextWrapper contextWrapper;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  /**
   * Builds the wrapper once from the base fragment context; later calls keep that first wrapper.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
    Context context = super.getContext();
    contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
    }

  @Override
  public final Object generatedComponent() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper2 = contextWrapper;
    // A re-attach is allowed only to the same activity: a stored wrapper must resolve to the
    // activity being attached, or checkState fails with the given message.
    Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The framework inflater is wrapped too, so views inflated for this fragment get the
    // component-aware context.
    LayoutInflater layoutInflater2 = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater2, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null only while the fragment has no base context and no wrapper has been built yet;
    // once a wrapper exists, it is returned even after detachment.
    if (super.getContext() == null) {
      if (contextWrapper == null) {
        return null;
      }
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void injectFragment() {
    // The flag is set first, so injection happens at most once per instance even when both
    // onAttach paths call this method.
    if (!injected) {
      injected=true;
      ((TranslationFragmentInjector)generatedComponent()).injectFragment( ((Translation)this));
    }
  }
}
