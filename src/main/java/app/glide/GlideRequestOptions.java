package app.glide;

import b.d.a.m.g_2;
import b.d.a.m.h_2;
import b.d.a.m.n.i_2;
import b.d.a.m.p.c.l_2;
import b.d.a.q.a;

import com.bumptech.glide.Priority;

/**
 * Every override calls the superclass and casts, so chained calls keep this type. The casts rely
 * on the superclass returning an instance of this class.
 */
public final class GlideRequestOptions extends b.d.a.q.g_2 implements Cloneable {
    /**
     * Same as a(options), but not an override. GlideRequestManager2 uses it to copy foreign
     * options into this type.
     */
    public GlideRequestOptions applyOptions(a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }


    @Override
    public GlideRequestOptions a(a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // Clone delegates to d_4 rather than to Object.clone.
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public GlideRequestOptions d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public GlideRequestOptions e(Class decodeClass) {
        return (GlideRequestOptions) super.e(decodeClass);
    }


    @Override
    public GlideRequestOptions i(i_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public GlideRequestOptions j(l_2 transformation) {
        return (GlideRequestOptions) super.j(transformation);
    }

    @Override
    public GlideRequestOptions k(int resourceId) {
        return (GlideRequestOptions) super.k(resourceId);
    }

    // marks these options as locked without going through the superclass
    @Override
    public GlideRequestOptions m() {
        // Returns this, not a copy.
        L = true;
        return this;
    }

    @Override
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public GlideRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public GlideRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public GlideRequestOptions r(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions s(int priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public GlideRequestOptions t(Priority priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public GlideRequestOptions w(h_2 key, Object value) {
        return (GlideRequestOptions) super.w(key, value);
    }

    @Override
    public GlideRequestOptions x(g_2 decodeFormat) {
        return (GlideRequestOptions) super.x(decodeFormat);
    }

    @Override
    public GlideRequestOptions y(boolean useCache) {
        return (GlideRequestOptions) super.y(useCache);
    }

    @Override
    public GlideRequestOptions z(b.d.a.m.l_2 transformation) {
        // Goes through A with true instead of super.z.
        return (GlideRequestOptions) A(transformation, true);
    }

    @Override
    public GlideRequestOptions E(boolean useAnimationPool) {
        return (GlideRequestOptions) super.E(useAnimationPool);
    }
}
