/*
 * Observes a String for TranslationActivity and takes one of two paths. An empty string either
 * reloads the post from getPostUrl() or, when that URL equals "Invalid_Link", shows an Invalid
 * Link dialog. A non-empty string is taken as the caption. In that case it hides the loading and
 * error views, stops observing connectivity, shows the content scroll, and looks up the
 * translation widgets. It then sets up the bottom sheet and wires the language dropdown to this
 * package's listeners. Its last step attaches SearchClickListener to the root layout.
 */
package app.ui.translation.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.ui.binding.WebViewBinding;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivity;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Translation.TranslationActivityDialogCallbackKt;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UrlInputObserver implements Observer{
    public final TranslationActivity activity;

    public UrlInputObserver(TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TranslationActivity translationActivity2 = activity;
        String resultString = (String) value;
        int index = TranslationActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(translationActivity2, "this$0");
        Intrinsics.checkNotNullExpressionValue(resultString, "it");
        // Example: "" with a normal post URL calls loadPost with that URL, while "" with
        // "Invalid_Link" shows the dialog instead; both return before any view setup.
        if ((resultString.length() == 0 ? 1 : 0) != 0) {
            if (!Intrinsics.areEqual(translationActivity2.getPostUrl(), "Invalid_Link")) {
                translationActivity2.loadPost(translationActivity2.getPostUrl());
            } else {
                MaterialDialog dialog = new MaterialDialog(translationActivity2, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(null, "Invalid Link");
                dialog.message(null, "Open with a valid instagram link", null);
                // The OK button's callback comes from dialogCallbackTranslation, built for this
                // activity.
                dialog.positiveButton(null, translationActivity2.getString(R.string.ok), TranslationActivityDialogCallbackKt.dialogCallbackTranslation(translationActivity2));
                dialog.show();
            }
            return;
        }

        ProgressBar progressBar = translationActivity2.loadingProgress;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ImageView imageView = translationActivity2.errorImage;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = translationActivity2.errorText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // liveNetworkConnection must have been assigned; if it was not, the Kotlin helper throws
        // before any observer is removed.
        LiveData<Boolean> liveData = translationActivity2.liveNetworkConnection;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveNetworkConnection");
            throw null;
        }
        // Removes every observer this activity holds on the connectivity LiveData, so later
        // connectivity changes no longer reach it once content is shown.
        liveData.removeObservers(translationActivity2);
        ViewGroup viewGroup = translationActivity2.placeholderLayout;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
        ScrollView scrollView = translationActivity2.contentScroll;
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        // The widget fields are filled from findViewById at this point and can be null if an id is
        // absent from the layout, which is why each use below checks for null.
        translationActivity2.translateProgress = (ProgressBar) translationActivity2.findViewById(R.id.progressbartl);
        translationActivity2.originalCaption = (TextView) translationActivity2.findViewById(R.id.orgcaption);
        translationActivity2.languageDropdown =(AutoCompleteTextView) translationActivity2.findViewById(R.id.autotextview);


        // Any exception during sheet setup is swallowed, for example a view that is not a
        // FrameLayout or has no bottom-sheet behavior, so the dropdown and click wiring below
        // still runs.
        try {
            FrameLayout frameLayout = (FrameLayout) translationActivity2.findViewById(R.id.bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
                Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheet)");
                from.setState(3);
                // The callback is given the same behavior it is registered on, and it is added
                // after the state is set.
                ActivitySheetCallback callback=new ActivitySheetCallback(from);
                from.addBottomSheetCallback(callback);
            }
        } catch(Exception e) {

        }


        // Each dropdown entry is one string of the langarray resource, shown with the
        // langarray_item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(translationActivity2, R.layout.langarray_item, translationActivity2.getResources().getStringArray(R.array.langarray));
        AutoCompleteTextView autoCompleteText = translationActivity2.languageDropdown;
        if (autoCompleteText != null) {
            autoCompleteText.setAdapter(arrayAdapter);
        }
        // The caption is stored on the activity first, because the setText call below reads it
        // from that field.
        translationActivity2.caption = resultString;
        AutoCompleteTextView autoCompleteTextView = translationActivity2.languageDropdown;
        if (autoCompleteTextView != null) {
            // An empty focus listener replaces any earlier one, so focus changes on the dropdown
            // trigger nothing.
            autoCompleteTextView.setOnFocusChangeListener(new EmptyFocusChangeListener());
        }
        AutoCompleteTextView autoCompleteTextView2 = translationActivity2.languageDropdown;
        if (autoCompleteTextView2 != null) {
            autoCompleteTextView2.setOnClickListener(new ActivityCursorClickListener(translationActivity2));
        }
        TextView textView2 = translationActivity2.originalCaption;
        if (textView2 != null) {
            textView2.setText(translationActivity2.caption);
        }
        // Item picks start translations through ActivityLanguageItemClickListener, which skips a
        // position equal to selectedPosition.
        ActivityLanguageItemClickListener languageItemListener=new ActivityLanguageItemClickListener(translationActivity2);
        AutoCompleteTextView autoCompleteText2 = translationActivity2.languageDropdown;
        if (autoCompleteText2 != null) {
            autoCompleteText2.setOnItemClickListener(languageItemListener);
        }
        WebViewBinding webViewBinding = translationActivity2.binding;
        // binding must be set here; checkNotNull throws otherwise, before the search click handler
        // is attached.
        Intrinsics.checkNotNull(webViewBinding);
        webViewBinding.constraintRoot.setOnClickListener(new SearchClickListener(translationActivity2));
    }
}
