/*
 * Stateless checked-change listener that ignores every toggle; the shared INSTANCE lets callers
 * reuse one object.
 */
package app.rating.dialog;

import android.widget.CompoundButton;

public final class EmptyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final EmptyCheckedListener INSTANCE = new EmptyCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
