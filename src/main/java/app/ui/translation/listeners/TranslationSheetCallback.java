package app.ui.translation.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the translation sheet fully open: a drag that leaves it half open expands it again. Equal
 * for the same behavior, so a sheet shown again does not register it twice.
 */
public class TranslationSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public TranslationSheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslationSheetCallback && ((TranslationSheetCallback) other).behavior == behavior;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(behavior);
    }
}
