/*
 * Supplies the boxed integer -1 on every call through one shared instance.
 */
package ads.internal;

public final class MinusOneSupplier
implements ValueSupplier {
    public static final MinusOneSupplier INSTANCE = new MinusOneSupplier();

    @Override
    public final Object get() {
        return -1;
    }
}
