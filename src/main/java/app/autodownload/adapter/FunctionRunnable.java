/*
 * Wraps a Kotlin no-argument function as a Runnable, so run invokes it and discards its result.
 */
package app.autodownload.adapter;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 action;

    public FunctionRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
