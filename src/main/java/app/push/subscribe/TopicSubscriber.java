package app.push.subscribe;

import android.content.Context;

import b.f.b.d.m.c;
import b.f.b.d.m.g_2;

import kotlin.jvm.functions.Function1;

public final class TopicSubscriber implements c {
    public final Context context;
    public final String topic;
    public final Function1 callback;

    @Override
    public final void a(g_2 task) {
        Context $baseContext = context;
        String $topic = topic;
        Function1 $set_FCM_COMMON_SUBSCRIBED = callback;
        k.k.b.g_2.e($baseContext, "$baseContext");
        k.k.b.g_2.e($topic, "$topic");
        k.k.b.g_2.e($set_FCM_COMMON_SUBSCRIBED, "$set_FCM_COMMON_SUBSCRIBED");
        k.k.b.g_2.e(task, "task");
        // The callback runs with true only when task.o() returns true; otherwise nothing is
        // invoked, so it is never called with false.
        if (task.o()) {
            $set_FCM_COMMON_SUBSCRIBED.invoke(true);
        }
    }

    public TopicSubscriber(Context context, String topic, Function1 callback) {
        this.context = context;
        this.topic = topic;
        this.callback = callback;
    }
}
