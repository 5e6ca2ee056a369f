package app.ui.binding;

import android.view.View;

/** The native interstitial container of activity_main (R.id.native_interstitial_ad). */
public final class NativeInterstitialAdBinding {
    public final View rootLayout;

    public NativeInterstitialAdBinding(View rootLayout) {
        this.rootLayout = rootLayout;
    }
}
