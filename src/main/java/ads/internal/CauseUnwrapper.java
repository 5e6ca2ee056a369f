/*
 * Turns a failed ExecutionException into a failed result that carries its underlying cause, using
 * one shared stateless instance.
 */
package ads.internal;

import java.util.concurrent.ExecutionException;

public final class CauseUnwrapper
implements AsyncTransform {
    public static final CauseUnwrapper INSTANCE = new CauseUnwrapper();

    @Override
    public final ListenableResult unwrapError(Object object) {
        return FutureUtils.failed(((ExecutionException)object).getCause());
    }
}
