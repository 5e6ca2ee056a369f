/*
 * Listens for the result of a Firebase topic subscription task. It holds the context, topic and
 * callback captured at creation. When the task completes successfully it calls the callback with
 * true, and when the task fails it does nothing.
 */
package app.push.subscribe;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class TopicSubscriber implements OnCompleteListener<Void> {
    public final Context context;
    public final String topic;
    public final Function1 callback;

    @Override
    public final void onComplete(Task<Void> task) {
        Context $baseContext = context;
        String $topic = topic;
        Function1 $set_FCM_COMMON_SUBSCRIBED = callback;
        // Each captured value and the task are checked by the Kotlin runtime, which throws if any
        // of them is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($baseContext, "$baseContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($topic, "$topic");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($set_FCM_COMMON_SUBSCRIBED, "$set_FCM_COMMON_SUBSCRIBED");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // A failed task produces no callback call at all, so callers only ever see true.
        if (task.isSuccessful()) {
            $set_FCM_COMMON_SUBSCRIBED.invoke(true);
        }
    }

    public TopicSubscriber(Context context, String topic, Function1 callback) {
        this.context = context;
        this.topic = topic;
        this.callback = callback;
    }
}
