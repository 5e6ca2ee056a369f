/*
 * Holds the views of a story item passed in by the caller. The constructor stores five of its
 * seven arguments and skips the second (a ConstraintLayout) and the sixth (a CardView). The
 * appTitle argument is stored as displayHeight.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StoryItemBinding {
    public final ConstraintLayout storyItemWebView;
    public final TextView soundButtonText;
    public final ImageView logo2;
    public final TextView displayHeight;
    public final TextView dialogueInput;

    public StoryItemBinding(ConstraintLayout rootView, ConstraintLayout auDuckModePlayer, TextView auSoundButtonText, ImageView ibAdd, TextView appTitle, CardView selectorContainer, TextView secretModeToggle) {
        this.storyItemWebView = rootView;
        this.soundButtonText = auSoundButtonText;
        this.logo2 = ibAdd;
        this.displayHeight = appTitle;
        this.dialogueInput = secretModeToggle;
    }
}
