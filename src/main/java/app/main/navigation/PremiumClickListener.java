package app.main.navigation;

import android.view.View;

import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity$handlePremiumClick$1$1;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class PremiumClickListener implements View.OnClickListener {

    public final MainActivity activity ;

    public PremiumClickListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final void onClick(View it) {
        // Unlike the interstitial variant, this hides no ad and passes no activity to the premium
        // block.
        TypeUtilsKt.k0(g.r.r.a(activity), null, null, new MainActivity$handlePremiumClick$1$1(null), 3, null);
    }
}
