/*
 * Click listener that first hides the native_interstitial_ad view inside MainActivity's binding
 * root. It then launches notifyAdsAndSendOne with the activity in the activity's lifecycle scope,
 * and the launch happens even when the view cannot be found.
 */
package app.main.navigation;

import android.view.View;
import android.view.ViewGroup;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.MainActivity;
import com.app.instastorytale.framework.presentation.ui.main.PremiumAdsSendOneKt;

import app.ui.binding.MainDrawerBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PremiumInterstitialClickListener implements View.OnClickListener {

    public final MainActivity activity ;

    public PremiumInterstitialClickListener(
            MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public final void onClick(View it) {
        // Hides the native interstitial ad before starting the premium flow
        MainDrawerBinding binding = activity.getBinding();
        ViewGroup root;
        View adView;
        // The lookup runs only when both the binding and its root are non-null. Either being null
        // leaves adView null, so hiding is skipped.
        if (binding != null && (root = binding.root) != null) {
            adView = root.findViewById(R.id.native_interstitial_ad);
        } else {
            adView = null;
        }
        if (adView != null) {
            // 8 is View.GONE, so the view also stops taking layout space.
            adView.setVisibility(8);
        }
        // onClick returns at once, and the suspend call runs afterwards and is cancelled with the
        // activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PremiumAdsSendOneKt.notifyAdsAndSendOne(activity, continuation));
    }
}
