/*
 * Base fragment that gives StoryMentionedUsers its Hilt component, injects it once on attach, and
 * hands out Hilt-aware contexts. generatedComponent creates a FragmentComponentManager lazily.
 * Both onAttach overloads set up the context wrapper and then inject. getContext and the layout
 * inflater return wrapped contexts. Because inject casts this to StoryMentionedUsers, a subclass
 * of any other type fails with a ClassCastException.
 */
package app.story.mentions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.r.ViewModelProvider;
import h.b.a.c.c.FragmentComponentManager;
import h.b.b.GeneratedComponentManager;

public abstract class HiltBottomSheetFragment extends b.f.b.e.h.e implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the second null check under componentLock
    // make sure concurrent callers create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on the first attach or when the wrapper's activity matches the new one,
    // and it is passed along with the message about retained fragments.
    URLAllowlist.y(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, this returns null; otherwise it builds the wrapper from
    // the base context on first use.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    // The flag makes the two onAttach paths and any repeated attach inject only once.
    if (!injected) {
      injected = true;
      ((MentionedUsersInjector) generatedComponent()).inject((StoryMentionedUsers) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return URLAllowlist.O0(this, super.getDefaultViewModelProviderFactory());
  }
}
