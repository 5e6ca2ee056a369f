/*
 * Wraps one activity so that a destroy event can be replayed later onto any
 * ActivityLifecycleCallbacks, calling its destroyed hook with the stored activity.
 */
package ads.internal;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyedEvent
implements LifecycleEvent {
    public final Activity activity;

    public ActivityDestroyedEvent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchDestroy(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityDestroyed(this.activity);
    }
}
