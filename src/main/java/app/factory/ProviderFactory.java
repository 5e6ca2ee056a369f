package app.factory;

import android.content.Context;

import app.factory.c;
import app.factory.h_2;
import b.d.a.n.l_2;
import b.d.a.n.p_2;
import b.d.a.n.q_2;

import app.glide.GlideRequestManager2;

/**
 * Every request manager it makes is a GlideRequestManager2 built from the four given arguments.
 */
public final class ProviderFactory implements p_2.b_2 {
    @Override
    public h_2 a(c glide, l_2 lifecycle,
                 q_2 treeNode, Context context) {
        return new GlideRequestManager2(glide, lifecycle, treeNode, context);
    }
}
