package app.stories.mode.selector;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.app.instastorytale.R;
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.storiesSearchModeSelector.StoriesModeSelector;

public final class NewHomeClickListener implements View.OnClickListener {
    public final StoriesModeSelector fragment;

    public NewHomeClickListener(StoriesModeSelector fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // findNavController walks up from this fragment to its NavHostFragment, so the listener
        // only works while the fragment is attached.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_storiesModeSelector_to_newHome, null, null);
    }
}
