package ads.internal;

import ads.client.AdsClient;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class ActivityTracker {
    public final Object lock = new Object();

    public ActivityMonitor monitor = null;

    public boolean initialized = false;

    /**
     * Retrieves the current Activity being monitored. Null, if Activity lifecycle is not being monitored.
     *
     * @return Activity
     */
    public final Activity getActivity() {
        synchronized (lock) {
            // Null until addListener or initialize has run.
            if (monitor == null) {
                return null;
            }

            return monitor.activity;
        }
    }


    /**
     * Get the application context.
     *
     * @return Context
     */
    public final Context getContext() {
        synchronized (lock) {
            if (monitor == null) {
                return null;
            }

            return monitor.context;
        }
    }

    /**
     * Attach a listener to Activity lifecycle.
     *
     * @param listener ActivityListener
     */
    public final void addListener(final ActivityListener listener) {
        synchronized (lock) {
            if (monitor == null) {
                // Created lazily, so listeners added before initialize are kept and later
                // registered with the same monitor.
                monitor = new ActivityMonitor();
            }

            // Locks are always taken as lock then monitor.listenerLock; keep this order everywhere
            // to avoid deadlock.
            synchronized (monitor.listenerLock) {
                monitor.listeners.add(listener);
            }
        }
    }

    /**
     * Remove a listener referencing Activity lifecycle.
     *
     * @param listener ActivityListener
     */
    public final void removeListener(final ActivityListener listener) {
        synchronized (lock) {
            if (monitor == null) {
                return;
            }

            synchronized (monitor.listenerLock) {
                monitor.listeners.remove(listener);
            }
        }
    }

    /**
     * Initialize the activity tracker.
     *
     * @param context Context
     */
    public final void initialize(final Context context) {
        synchronized (lock) {
            // A failed Application cast below leaves initialized false, so a later call can retry.
            if (initialized) {
                return;
            }

            // Retrieve application context.
            Context applicationContext = context.getApplicationContext();

            if (applicationContext == null) {
                // getApplicationContext() may return null; fall back to the given context.
                applicationContext = context;
            }

            final Application app = (applicationContext instanceof Application ? (Application) applicationContext : null);

            // Return if the Application could not be resolved.
            if (app == null) {
                MessageLog.log("Can not cast Context to Application");
                return;
            }

            if (monitor == null) {
                monitor = new ActivityMonitor();
            }

            // Register the lifecycle callbacks only once per monitor.
            if (!monitor.registered) {
                app.registerActivityLifecycleCallbacks(monitor);
                // The current Activity is seeded here so getActivity() has a value before the next
                // lifecycle callback.
                if (context instanceof Activity) {
                    monitor.setActivity((Activity) context);
                }
                monitor.context = app;
                Flag flag = Flags.ACTIVITY_MONITOR_TIMEOUT;
                // The flag value must be a Long or null; any other type throws ClassCastException.
                monitor.timeout = (Long) AdsClient.instance.flagValues.getValue(flag);
                monitor.registered = true;
            }

            initialized = true;
        }
    }
}
