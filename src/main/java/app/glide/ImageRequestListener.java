package app.glide;

import com.app.instastorytale.framework.Glide.GlidePb;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import l.a.q_2;

public class ImageRequestListener implements b.d.a.q.f_2 {
    public final ProgressImageLoader owner;
    public final String topic;

    public final q_2 callback;
    public final l.a.z1.d listener;

    public ImageRequestListener(ProgressImageLoader progressImageLoader, String topic, q_2 callback, l.a.z1.d listener) {
        owner = progressImageLoader;
        this.topic = topic;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public boolean a(GlideException e, Object model, b.d.a.q.k.h_2 target,
                     boolean isFirstResource) {
        // The topic is the key the progress listener was registered under, so this unregisters it.
        GlidePb.forget(topic);

        ProgressImageLoader.showImage(owner);
        try {
            if (callback != null)
                callback.g0(new Throwable("fail"));
        } catch (Exception ex) {
            b.f.d.o.i_2.a().b(ex.getMessage());
            try {
                throw new Exception("Glide Exception message : " + ex.getMessage());
            } catch (Exception e2) {
                if (e2.getMessage() != null)
                    b.f.d.o.i_2.a().c(e2);
            }
        }
        // Both callbacks return false on every path.
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, b.d.a.q.k.h_2 target,
                     DataSource dataSource, boolean isFirstResource) {
        GlidePb.forget(topic);
        ProgressImageLoader.showImage(owner);
        try {
            if (callback != null) {

                // When r0() is true and a listener exists, the listener gets true and a0() is
                // skipped. In every other case a0() runs.
                if (callback.r0()) {
                    if (listener != null) {
                        listener.n(true, null);
                        return false;
                    }
                }
                callback.a0();
            }
        } catch (Exception ex) {
            // Unlike the failure path, exceptions here are reported only through the wrapped
            // exception.
            try {
                throw new Exception("Glide Exception message 2 " + " : " + ex.getMessage());
            } catch (Exception e) {
                if (e.getMessage() != null)
                    b.f.d.o.i_2.a().c(e);
            }
        }
        return false;
    }


}
