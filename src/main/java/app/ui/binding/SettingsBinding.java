package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    public final SwitchCompat firstSwitch;
    public final TextView rootView;
    public final ConstraintLayout optionContainer;
    public final SwitchCompat secondSwitch;

    /**
     * Only four of the fifteen views are kept: the two SwitchCompats, switch1Container, and the
     * selectorItem TextView, stored under the name rootView. The outer ConstraintLayout passed
     * first is not kept.
     */
    public SettingsBinding(ConstraintLayout incognitoModeContainer, TextView incognitoModeToggle, TextView llShowRecyclerView, TextView llLastFabContainer, TextView spinnerLoader, SwitchCompat loadingContainer, TextView loadingIcon, TextView selectorItem, TextView customAutoCompleteTextViewLayout, TextView testAdDevelopment, ConstraintLayout testAdFacebook, ConstraintLayout menuListContainer, ConstraintLayout switch1Container, ConstraintLayout templateMainText, SwitchCompat profileTextView) {
        this.firstSwitch = loadingContainer;
        this.rootView = selectorItem;
        this.optionContainer = switch1Container;
        this.secondSwitch = profileTextView;
    }
}
