/*
 * Holds five views of a story card passed in by the caller. The constructor stores the root and
 * three of the children, but not the ImageView third argument, icIcon, or the second TextView
 * argument. icoSearch receives the fourth argument, auDialogueInput, not the second.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StoryCardBinding {
    public final ConstraintLayout storyCardWebView;
    public final TextView appTitle;
    public final TextView icoSearch;
    public final CardView userCard;
    public final CardView panelTabsContainer;

    public StoryCardBinding(ConstraintLayout rootView, TextView auAppTitle, ImageView icIcon, TextView auDialogueInput, CardView ctlContainer, CardView auSelectorContainer) {
        this.storyCardWebView = rootView;
        this.appTitle = auAppTitle;
        this.icoSearch = auDialogueInput;
        this.userCard = ctlContainer;
        this.panelTabsContainer = auSelectorContainer;
    }
}
