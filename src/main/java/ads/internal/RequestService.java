/*
 * Binder interface that sends a wrapped object request together with a result callback.
 */
package ads.internal;

import android.os.IInterface;

public interface RequestService
extends IInterface {
    public void sendRequest(ads.wrapper.ObjectWrapper wrapper, RequestCallback callback);
}
