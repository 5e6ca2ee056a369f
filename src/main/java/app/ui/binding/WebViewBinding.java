/*
 * Binds the full-screen translation layout. bind passes a few looked-up views to a twenty-argument
 * constructor by position, then fills six mutable fields, copying one from a final field and
 * looking up the other five directly. The root must be a CoordinatorLayout, since it is cast
 * before the constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.instastorytale.R;
import com.google.android.material.textfield.TextInputLayout;

public final class WebViewBinding {
    public final CoordinatorLayout clDownloadContainer;
    public final FrameLayout cardOldMessageCreatorIcon;
    public final TextView clHorizontalSeekButtons;
    public final ConstraintLayout llSeekbar;
    public final WebView ll1;
    public final ProgressBar ibDark;
    public final CardView panelTabTextCounter;
    public final TextView tvfg;
    public final TextView textView7Left;
    // The views of the full-screen translation under the names its listeners read
    public TextView titleText;
    public TextView inputText;
    public CardView cardView;
    public ProgressBar progressBar;
    public ConstraintLayout constraintRoot;
    public TextView resultText;

    /** Binds the full-screen translation (layout activity_translation). */
    public static WebViewBinding bind(View root) {
        // Position decides the field: bottom_sheet in the third slot becomes
        // cardOldMessageCreatorIcon, translatorweb in the eleventh becomes ll1, progressbartl in
        // the fourteenth becomes ibDark, and translatecard in the seventeenth becomes
        // panelTabTextCounter.
        WebViewBinding binding = new WebViewBinding((CoordinatorLayout) root, root.findViewById(R.id.autotextview),
                root.findViewById(R.id.bottom_sheet), null, null, null, null, null, null, null,
                root.findViewById(R.id.translatorweb), null, null, root.findViewById(R.id.progressbartl), null, null,
                root.findViewById(R.id.translatecard), null, null, null);
        // progressBar is looked up under R.id.progressBar, which is a different ID from
        // progressbartl held in ibDark, so the two fields can refer to different views.
        binding.titleText = root.findViewById(R.id.titleText);
        binding.inputText = root.findViewById(R.id.orgcaption);
        binding.cardView = binding.panelTabTextCounter;
        binding.progressBar = root.findViewById(R.id.progressBar);
        binding.constraintRoot = root.findViewById(R.id.constraintroot);
        binding.resultText = root.findViewById(R.id.captionText);
        return binding;
    }

    /**
     * Besides the views bind supplies, the constructor keeps incognitoTitle, incognitoMode,
     * tuneModeButton and clViewTextCounter; the remaining eleven arguments are not stored.
     */
    public WebViewBinding(CoordinatorLayout rootView, AutoCompleteTextView textField, FrameLayout cbmusicname, TextView incognitoTitle, TextView incognitoText, TextInputLayout llSoundButton, ConstraintLayout incognitoMode, ImageView tabsList, ConstraintLayout popupSelector, ImageView lockPopupSearchMethod, WebView lockedTabLayout, TextView newTabButton, TextView llSoundSafetySwitch, ProgressBar llSoundDecreaseIcon, ProgressBar newTabText, TextView reopenButton, CardView pagerLayout_horizontal, TextView tuneModeButton, TextView clViewTextCounter, ScrollView nsSoundControl) {
        this.clDownloadContainer = rootView;
        this.cardOldMessageCreatorIcon = cbmusicname;
        this.clHorizontalSeekButtons = incognitoTitle;
        this.llSeekbar = incognitoMode;
        this.ll1 = lockedTabLayout;
        this.ibDark = llSoundDecreaseIcon;
        this.panelTabTextCounter = pagerLayout_horizontal;
        this.tvfg = tuneModeButton;
        this.textView7Left = clViewTextCounter;
    }
}
