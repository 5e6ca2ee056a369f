/*
 * Reacts to a failed Volley request for one profile URL. It builds one text line holding the
 * model's URL and one holding the error's message, then starts a coroutine that carries the
 * VolleyError into the channel. The model and channel are fixed at construction, so each request
 * needs its own handler.
 */
package app.interactors;

import b.b.d.k_2;
import app.stub.IgProfileUrl;

import com.android.volley.VolleyError;
import com.app.instastorytale.business.interactors.getProfileLinkStatus$invoke$rq$2$1;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import k.k.b.Intrinsics;
import l.a.b2.n_2;
import l.a.h0;
import l.a.w;
import l.a.z1.d;

public final class NetFailureHandler implements k_2.a {
    public final d channel;
    public final IgProfileUrl model;

    public NetFailureHandler(IgProfileUrl to_send, d channel) {
        this.model = to_send;
        this.channel = channel;
    }

    @Override
    public final void a(VolleyError volleyError) {
        IgProfileUrl to_send = this.model;
        d channel = this.channel;
        Intrinsics.e(to_send, "$model");
        Intrinsics.e(channel, "$channel");
        Intrinsics.e("6866866 u  net failed = " + to_send.url, "content");
        // A null VolleyError is allowed here, and the message text then reads null instead of
        // throwing.
        Intrinsics.e("6866866 u  net failed message = " + (volleyError != null ? volleyError.getMessage() : null), "content");
        w dispatcher = h0.a_4;
        // Hands the error over to the channel from a coroutine
        TypeUtilsKt.k0(TypeUtilsKt.d(n_2.b), null, null, new getProfileLinkStatus$invoke$rq$2$1(volleyError, channel, null), 3, null);
    }
}
