/*
 * Holds one image view from a player controls row; the constructor keeps only its second argument,
 * backIcon, as showTabCounter and ignores the rest.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerControlsBinding {
    public final ImageView showTabCounter;

    public PlayerControlsBinding(ConstraintLayout rootView, ImageView backIcon, ImageView displayNumber, ProgressBar tabCounter, ImageButton appCompatButton) {
        this.showTabCounter = backIcon;
    }
}
