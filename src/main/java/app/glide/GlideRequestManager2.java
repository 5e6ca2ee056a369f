package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import b.d.a.n.l_2;
import b.d.a.n.q_2;

public class GlideRequestManager2 extends b.d.a.h_2 {
    public GlideRequestManager2(b.d.a.c glide, l_2 lifecycle,
                                q_2 treeNode,
                                Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void r(b.d.a.q.g_2 options) {
        // Options that are not already GlideRequestOptions are wrapped, so later casts to
        // GlideRequestOptions hold.
        super.r(
                !(options instanceof GlideRequestOptions)
                        ? new GlideRequestOptions().applyOptions(options)
                        : options);
    }

    @Override
    public b.d.a.g_2 j() {
        return (GlideRequestBuilder) i(Bitmap.class).a(s);
    }

    @Override
    public b.d.a.g_2 k() {
        return (GlideRequestBuilder) super.k();
    }


    @Override
    public b.d.a.g_2 m(Integer drawable) {
        return (GlideRequestBuilder) k().O(drawable);
    }

    @Override
    public b.d.a.g_2 n(Object url) {
        return (GlideRequestBuilder) k().P(url);
    }

    @Override
    public b.d.a.g_2 o(String url) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) k()).R(url);
    }

    @Override
    public b.d.a.g_2 i(Class resourceType) {
        // i always creates a GlideRequestBuilder. j goes through it directly, which is what makes
        // its cast hold.
        return new GlideRequestBuilder<>(t, this, resourceType, u);
    }
}
