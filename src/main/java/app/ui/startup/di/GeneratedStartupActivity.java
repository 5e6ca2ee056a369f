package app.ui.startup.di;

import com.google.firebase.perf.util.URLAllowlist;

import g.b.c.f_2;
import g.r.k0;
import h.b.b.b_2;

/**
 * The component holder is created lazily and injection happens once, driven by the registered
 * StartupInjector.
 */
public abstract class GeneratedStartupActivity extends f_2 implements b_2 {

    // Generated component holder
    public volatile h.b.a.c.c.a componentManager;

    // Lock for the lazy, double-checked creation of the component holder
    public final Object componentLock = new Object();

    // Indicates if the ui has been injected
    public boolean injected = false;

    public GeneratedStartupActivity() {
        super();

        // Register the injector
        Q(new StartupInjector(this));
    }


    /**
     * The holder is created once under componentLock, and the volatile field lets later calls skip
     * the lock. StartupInjector casts the returned object to StartupEntryPoint.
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
