package app.home.ui;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment;
import com.app.instastorytale.framework.presentation.ui.main.DefaultHomeScreen.Home_fragment$onViewCreated$1$1;

import g.r.r;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Each click launches a new Home_fragment$onViewCreated$1$1 run. Earlier runs are not cancelled
 * here.
 */
public final class ClickLaunchListener implements android.view.View.OnClickListener {

    public ClickLaunchListener(Home_fragment home_fragment) {
        this.homeFragment = home_fragment;
    }

    @Override
    public final void onClick(View view) {
        // start the coroutine in the fragment's lifecycle scope
        TypeUtilsKt.k0(r.a(homeFragment), null, null, new Home_fragment$onViewCreated$1$1(null), 3, null);
    }

    public final Home_fragment homeFragment;
}
