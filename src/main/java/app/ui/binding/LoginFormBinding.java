/*
 * Binds the feedback form by looking up four views by ID and holding each under two names: a final
 * field set by the constructor and a mutable alias that bind copies from it. bind passes null for
 * every constructor slot it does not look up, and the constructor ignores all but four of its
 * eleven arguments. So only the text input, the edit text and the two cards are ever set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    public final AutoCompleteTextView ctlSelection;
    public final EditText addl;
    public final CardView magnifierHeight;
    public final CardView cvShowTab;
    // The views of fragment_feedback under the names Feedback and its listeners read
    public AutoCompleteTextView autotextview;
    public EditText editText;
    public CardView slsdcard;
    public CardView visitwebsitecard;

    /**
     * Each view comes from findViewById, which returns null when the ID is absent; nothing here
     * checks the result, so a missing view leaves its field and alias null and no exception is
     * thrown.
     */
    public static LoginFormBinding bind(View view) {
        LoginFormBinding binding = new LoginFormBinding(null, view.findViewById(R.id.autotextview), null,
                view.findViewById(R.id.editText), null, null, null, null, null,
                view.findViewById(R.id.slsdcard), view.findViewById(R.id.visitwebsitecard));
        // The aliases are copied after construction because the constructor is the only place the
        // final fields can be set; each alias then points at the same view as its final field.
        binding.autotextview = binding.ctlSelection;
        binding.editText = binding.addl;
        binding.slsdcard = binding.magnifierHeight;
        binding.visitwebsitecard = binding.cvShowTab;
        return binding;
    }

    public LoginFormBinding(ConstraintLayout rootView, AutoCompleteTextView cvShowTransparency, TextInputLayout etSearch, EditText mContainer, TextView m, TextView message2, TextView messageContent, TextView messageContentTemplateAdditionBtn, TextInputLayout customAutoCompleteSearch, CardView loadingChild, CardView plainEndCard) {
        this.ctlSelection = cvShowTransparency;
        this.addl = mContainer;
        this.magnifierHeight = loadingChild;
        this.cvShowTab = plainEndCard;
    }
}
