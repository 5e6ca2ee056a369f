/*
 * Puts a function object behind two interfaces. b() calls it to get a boolean, while a(), equals
 * and hashCode all defer to the wrapped function.
 */
package app.main.navigation;

@k.d(mv = {1, 6, 0}, xi = 176)
public final class BooleanFunctionWrapper implements g.v.a0.c.a, k.k.b.e {
    public final k.k.a.a function;

    // Returns the result of the wrapped function
    @Override
    public final boolean b() {
               // A null result fails unboxing with NullPointerException, and a non-Boolean result
               // throws ClassCastException.
               return (Boolean)this.function.invoke();
    }

    @Override
    public final boolean equals(Object other) {
        // null, or an object lacking either interface, gives false. Otherwise the answer comes
        // from g_2.a applied to both functions.
        if (other instanceof g.v.a0.c.a && other instanceof k.k.b.e) {
            return k.k.b.g_2.a(this.function, ((k.k.b.e) other).a());
        } else {
            return false;
        }
    }

    @Override
    public final k.a<?> a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public BooleanFunctionWrapper(k.k.a.a function) {
        this.function = function;
    }

}
