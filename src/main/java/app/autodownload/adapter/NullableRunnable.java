/*
 * Wraps a Kotlin no-argument function as a Runnable; run invokes it when one was given and does
 * nothing when it is null.
 */
package app.autodownload.adapter;

import kotlin.jvm.functions.Function0;

public final class NullableRunnable implements Runnable {
    public final Function0 action;

    public NullableRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        if (action != null) {
            action.invoke();
        }
    }
}
