/*
 * When run, records an event of type 1012 with the stored tag on the event collector, which is
 * reached through the owner's listener.
 */
package ads.internal;

public final class TagEventRunnable
implements Runnable {
    public final EventSource owner;
    public final String tag;

    public TagEventRunnable(EventSource eventSource, String string) {
        this.owner = eventSource;
        this.tag = string;
    }

    @Override
    public final void run() {
        EventSource eventSource = this.owner;
        String string = this.tag;
        SourceListener sourceListener = eventSource.listener;
        // Reads the shared state; the value itself is not used.
        int initValue = InitState.value;
        EventCollector collector = (EventCollector)((ListenerAdapter)sourceListener).host.collector;
        EventStamp eventStamp = collector.currentEventStamp();
        TaggedEvent taggedEvent = new TaggedEvent(eventStamp, string);
        // The stamp is stored by type before the event is enqueued, and the queue is flushed at
        // once so that the event does not wait in the queue.
        collector.stampsByType.put(1012, eventStamp);
        EventQueue eventQueue = collector.eventQueue;
        eventQueue.enqueue(1012, taggedEvent);
        eventQueue.flush();
    }
}
