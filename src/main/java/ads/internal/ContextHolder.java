/*
 * Holds a fixed component factory, plus a context and an ad loader that callers assign later.
 */
package ads.internal;

import android.content.Context;

public final class ContextHolder {
    public final AdComponentFactory factory;
    public Context context;
    public AdLoader adLoader;

    public ContextHolder(AdComponentFactory factory) {
        this.factory = factory;
    }
}
