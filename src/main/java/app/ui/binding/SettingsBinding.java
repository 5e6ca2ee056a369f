/*
 * Binds the live stories settings screen. bind feeds four looked-up views into a fifteen-argument
 * constructor by position, then copies the four resulting final fields into mutable aliases named
 * after the layout IDs. Because the mapping is positional, moving an argument in bind changes
 * which field it fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.R;

public final class SettingsBinding {
    public final SwitchCompat firstSwitch;
    public final TextView rootView;
    public final ConstraintLayout optionContainer;
    public final SwitchCompat secondSwitch;
    // The views of fragment_live_stories_settings under the names TorlaTroSettings reads
    public TextView h2;
    public ConstraintLayout storyeffectsettings;
    public SwitchCompat unseensw;
    public SwitchCompat cachestoriessw;

    public static SettingsBinding bind(View view) {
        // Example: unseensw goes in the sixth slot, loadingContainer, which becomes firstSwitch
        // and then the alias unseensw. cachestoriessw goes in the fifteenth slot and becomes
        // secondSwitch.
        SettingsBinding binding = new SettingsBinding(null, null, null, null, null,
                view.findViewById(R.id.unseensw), null, view.findViewById(R.id.h2), null, null, null, null,
                view.findViewById(R.id.storyeffectsettings), null, view.findViewById(R.id.cachestoriessw));
        // Each alias is null if its ID was absent, since findViewById returns null and nothing
        // here checks it.
        binding.h2 = binding.rootView;
        binding.storyeffectsettings = binding.optionContainer;
        binding.unseensw = binding.firstSwitch;
        binding.cachestoriessw = binding.secondSwitch;
        return binding;
    }

    public SettingsBinding(ConstraintLayout incognitoModeContainer, TextView incognitoModeToggle, TextView llShowRecyclerView, TextView llLastFabContainer, TextView spinnerLoader, SwitchCompat loadingContainer, TextView loadingIcon, TextView selectorItem, TextView customAutoCompleteTextViewLayout, TextView testAdDevelopment, ConstraintLayout testAdFacebook, ConstraintLayout menuListContainer, ConstraintLayout switch1Container, ConstraintLayout templateMainText, SwitchCompat profileTextView) {
        this.firstSwitch = loadingContainer;
        this.rootView = selectorItem;
        this.optionContainer = switch1Container;
        this.secondSwitch = profileTextView;
    }
}
