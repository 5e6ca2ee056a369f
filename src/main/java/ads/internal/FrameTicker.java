/*
 * Records the latest display frame time on a dedicated handler thread while at least one client is
 * registered. Handler messages drive all of it: message 0 obtains the Choreographer, and messages
 * 1 and 2 raise and lower a reference count. The frame callback stays posted only while that count
 * is above zero.
 */
package ads.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class FrameTicker
implements Choreographer.FrameCallback,
Handler.Callback {
    public static final FrameTicker INSTANCE = new FrameTicker();
    public final HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");
    public final Handler handler;
    public Choreographer choreographer;
    public int callbackCount;
    public volatile long lastFrameTimeNanos;

    public FrameTicker() {
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), (Handler.Callback)this);
        // Message 0 is queued first so that the Choreographer is obtained on the handler thread,
        // which has a looper, before any start message is handled.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNanos = frameTimeNanos;
        // The callback re-posts itself with a 500 ms delay, so the frame time is sampled roughly
        // twice a second rather than on every frame.
        this.choreographer.postFrameCallbackDelayed((Choreographer.FrameCallback)this, 500L);
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                this.choreographer = Choreographer.getInstance();
                return true;
            }
            case 1: {
                if (this.callbackCount++ == 0) {
                    this.choreographer.postFrameCallback((Choreographer.FrameCallback)this);
                }
                return true;
            }
            case 2: {
                // When the last client leaves, the callback is removed and the time is reset to 0,
                // so no stale frame time remains.
                if (--this.callbackCount == 0) {
                    this.choreographer.removeFrameCallback((Choreographer.FrameCallback)this);
                    this.lastFrameTimeNanos = 0L;
                }
                return true;
            }
        }
        return false;
    }
}
