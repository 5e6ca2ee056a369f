package app.main.navigation;

import com.google.firebase.perf.util.URLAllowlist;

import g.b.c.f_2;
import g.r.k0;
import h.b.b.b_2;

public abstract class GeneratedMainActivity extends f_2 implements b_2 {

    // Generated component holder
    public volatile h.b.a.c.c.a componentManager;

    /**
     * This lock guards the lazy, double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();

    // Indicates if the ui has been injected
    public boolean injected = false;

    public GeneratedMainActivity() {
        super();

        // Register the injector
        Q(new MainActivityInjector(this));
    }


    /**
     * The holder is created once under componentLock, and the volatile field lets later calls skip
     * the lock. MainActivityInjector casts the returned object to MainActivityEntryPoint.
     */
    @Override
    public final Object q() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.b.a.c.c.a(this);
                }
            }
        }
        return componentManager.q();
    }

    @Override
    public k0.b_2 t() {
        return URLAllowlist.w0(this, super.t());
    }
}
