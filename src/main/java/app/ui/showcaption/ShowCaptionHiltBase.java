package app.ui.showcaption;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog.Showcaption;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.perf.util.URLAllowlist;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for Showcaption. The component is built lazily, and injection runs at most once across
 * d0 and e0.
 */
public abstract class ShowCaptionHiltBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public ShowCaptionHiltBase() {
        componentLock = new Object();
        injected = false;
    }

    /**
     * The wrapper is created once. Later calls keep the first one, even if the base context has
     * changed.
     */
    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context context = super.I();
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }

    }

    @Override
    public void d0(Activity activity) {
        X = true;
        ContextWrapper wrapper = fragmentContextWrapper;
        // This passes only when no wrapper exists yet, or when the existing one was built for this
        // same activity.
        URLAllowlist.y(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final Object q() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock sees a
        // fully built manager, and at most one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.q();
    }

    @Override
    public LayoutInflater q0(Bundle bundle) {
        LayoutInflater inflater = super.q0(bundle);
        // Views inflated here get the Hilt fragment context wrapper around the base inflater.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context I() {
        // Returns null only while both the base context and the wrapper are absent. Otherwise the
        // wrapper is returned in place of the base context.
        if (super.I() == null && fragmentContextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return fragmentContextWrapper;
        }
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        this.initContextWrapper();
        this.inject();
    }

    /**
     * The flag is set before injecting, so a repeated call never injects twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ShowCaptionInjector) q()).inject((Showcaption) this);
        }
    }

    @Override
    public ViewModelProvider.Factory t() {
        return URLAllowlist.O0(this, super.t());
    }
}
