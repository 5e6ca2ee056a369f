/*
 * Click handler that forwards each tap to PremiumChannelEmitterKt.emitPremiumChannel, passing the
 * fragment it was built with.
 */
package app.home.ui;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.PremiumChannelEmitterKt;

public final class ClickLaunchListener implements android.view.View.OnClickListener {

    public ClickLaunchListener(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onClick(View view) {
        // start the coroutine in the fragment's lifecycle scope
        PremiumChannelEmitterKt.emitPremiumChannel(homeFragment);
    }

    /**
     * Set once in the constructor and handed to the emitter on every click.
     */
    public final Home_fragment homeFragment;
}
