/*
 * Reacts to a successful Volley request for one profile URL by building a text line that names the
 * model's URL.
 */
package app.interactors;

import b.b.d.k_2;
import app.stub.IgProfileUrl;

import k.k.b.Intrinsics;

public final class NetSuccessHandler implements k_2.b_2 {
    public final IgProfileUrl model;

    public NetSuccessHandler(IgProfileUrl to_send) {
        this.model = to_send;
    }

    @Override
    public final void a(Object obj) {
        IgProfileUrl to_send = this.model;
        // The cast throws ClassCastException if the response is not a String, while a null
        // response passes.
        String str = (String) obj;
        Intrinsics.e(to_send, "$model");
        Intrinsics.e("6866866 u  net success = " + to_send.url, "content");
    }
}
