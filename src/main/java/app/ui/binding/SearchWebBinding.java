/*
 * Binds the translation sheet. bind passes a few looked-up views to the constructor by position,
 * then looks up the notice and caption texts directly. Most constructor slots are null, so most
 * final fields stay null on this path. Only ll1, progressBar and incognitoCard are filled, and
 * cardView is an alias of the card.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchWebBinding {
    public final TextView titleView;
    public final ConstraintLayout webContainer;
    public final WebView ll1;
    public final TextView labelView;
    public final ProgressBar progressBar;
    public final CardView incognitoCard;
    public final TextView cvSearchTab;
    public final TextView messageView;
    // The views of the translation sheet under the names its listeners read
    public TextView textView;
    public TextView resultText;
    public CardView cardView;

    /** Binds the translation sheet (layout translation). */
    public static SearchWebBinding bind(View view) {
        // Position decides the field: translatorweb in the eighth slot becomes ll1, progressBar in
        // the eleventh becomes progressBar, and translatecard in the twelfth becomes
        // incognitoCard.
        SearchWebBinding binding = new SearchWebBinding(null, view.findViewById(R.id.autotextview), null, null, null,
                null, null, view.findViewById(R.id.translatorweb), null, null, view.findViewById(R.id.progressBar),
                view.findViewById(R.id.translatecard), null, null);
        // noticeText and captionText are looked up here because no constructor slot receives them;
        // each stays null if its ID is absent.
        binding.textView = view.findViewById(R.id.noticeText);
        binding.resultText = view.findViewById(R.id.captionText);
        binding.cardView = binding.incognitoCard;
        return binding;
    }

    public SearchWebBinding(ConstraintLayout rootView, AutoCompleteTextView auSoundTitle, TextView appBar, TextView cvShowShareText, TextInputLayout cvShowAutoSwitchIcon, ConstraintLayout cvShowAutoSwitchIconContainer, ImageView tabContainer, WebView buttonsContainer, TextView mainLayout, TextView videoShowFullScreen, ProgressBar audioSearchingLoader, CardView socialMediaShareLayout, TextView linearLayout, TextView magnifierTransparent) {
        this.titleView = appBar;
        this.webContainer = cvShowAutoSwitchIconContainer;
        this.ll1 = buttonsContainer;
        this.labelView = mainLayout;
        this.progressBar = audioSearchingLoader;
        this.incognitoCard = socialMediaShareLayout;
        this.cvSearchTab = linearLayout;
        this.messageView = magnifierTransparent;
    }
}
