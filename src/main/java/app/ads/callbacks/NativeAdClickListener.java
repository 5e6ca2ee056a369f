/*
 * Click listener tied to one manager. Each click reads that manager's dispatcher provider and
 * hands a new AdsManagerAdMobImpl$inflateNativeAd$1$1 instance, built with null, to TypeUtilsKt
 * helpers. The clicked view is ignored, so every click does the same work.
 */
package app.ads.callbacks;

import android.view.View;

import com.app.instastorytale.framework.AdsManager.AdsManagerAdMobImpl;
import com.app.instastorytale.framework.AdsManager.AdsManagerAdMobImpl$inflateNativeAd$1$1;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class NativeAdClickListener implements View.OnClickListener {
    public final AdsManagerAdMobImpl adsManager;

    /**
     * Keeps the manager only for its dispatcher provider, which is read again on each click.
     */
    public NativeAdClickListener(AdsManagerAdMobImpl gneralAdManagerImpl) {
        this.adsManager = gneralAdManagerImpl;
    }

    @Override
    public final void onClick(View view) {
        AdsManagerAdMobImpl gneralAdManagerImpl = this.adsManager;
        // Handles the click in a new coroutine on the manager's dispatcher
        TypeUtilsKt.k0(TypeUtilsKt.d(gneralAdManagerImpl.dispatcherProvider.dispatcher()), null, null, new AdsManagerAdMobImpl$inflateNativeAd$1$1(null), 3, null);
    }
}
