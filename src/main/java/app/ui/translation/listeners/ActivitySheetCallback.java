package app.ui.translation.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * TranslationActivity's copy of the translation sheet's callback: keeps the activity's language
 * sheet fully open.
 */
public final class ActivitySheetCallback extends TranslationSheetCallback {
    public ActivitySheetCallback(BottomSheetBehavior behavior) {
        super(behavior);
    }
}
