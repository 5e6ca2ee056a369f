package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    public final AutoCompleteTextView ctlSelection;
    public final EditText addl;
    public final CardView magnifierHeight;
    public final CardView cvShowTab;

    /**
     * Four views are kept by position: ctlSelection, the EditText passed as mContainer, and the
     * two CardViews. The root, input layouts and text views are not stored.
     */
    public LoginFormBinding(ConstraintLayout rootView, AutoCompleteTextView cvShowTransparency, TextInputLayout etSearch, EditText mContainer, TextView m, TextView message2, TextView messageContent, TextView messageContentTemplateAdditionBtn, TextInputLayout customAutoCompleteSearch, CardView loadingChild, CardView plainEndCard) {
        this.ctlSelection = cvShowTransparency;
        this.addl = mContainer;
        this.magnifierHeight = loadingChild;
        this.cvShowTab = plainEndCard;
    }
}
