/*
 * Base for TranslationActivity that registers an ActivityContextListener at construction and
 * builds one ActivityComponentManager per activity on first use, whose q() result is returned as
 * the component used for injection.
 */
package app.ui.translation.listeners;

import com.google.firebase.perf.util.URLAllowlist;

import g.r.ViewModelProvider;

import h.b.a.c.c.ActivityComponentManager;
import h.b.b.GeneratedComponentManager;

public abstract class GeneratedActivityBase extends g.b.c.f_2 implements GeneratedComponentManager {

  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public GeneratedActivityBase() {
    Q(new ActivityContextListener(this));
  }

  @Override
  public final Object q() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under componentLock keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.q();
  }

  @Override
  public ViewModelProvider.Factory t() {
    return URLAllowlist.w0(this, super.t());
  }
}
