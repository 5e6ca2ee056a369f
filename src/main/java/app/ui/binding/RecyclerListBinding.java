/*
 * Binds the stories tray layout by looking up only its title. The constructor is called with
 * fourteen nulls, so txtPrivate, which the constructor takes from its eleventh argument, stays
 * null on this path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.instastorytale.R;

public final class RecyclerListBinding {
    public final TextView txtPrivate;
    /** The stories tray's title, shown when the tray state asks for its message. */
    public TextView titleText;

    /**
     * Only mainMenuBar, the eleventh argument, is kept; the other thirteen arguments are ignored.
     */
    public RecyclerListBinding(ConstraintLayout appContainer, RecyclerView incognitoModeStatusText, ImageView incognitoModeContainer, LinearLayout searchbar, LinearLayout settingsBar, SwipeRefreshLayout losingButton, TextView searchTextTemplate, ConstraintLayout recyclerviewList, TextView searchTemplateContainer, ProgressBar searchTemplate, TextView mainMenuBar, ConstraintLayout searchingResultsLayout, TextView searchResultsLayoutEnd, RecyclerView showSoundControlBtn) {

        this.txtPrivate = mainMenuBar;
    }

    /** Binds fragment_storiestray, where only the title is read through the binding. */
    public static RecyclerListBinding bind(View root) {
        RecyclerListBinding binding = new RecyclerListBinding(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // titleText is null when the layout lacks that ID; nothing here checks it.
        binding.titleText = root.findViewById(R.id.titleText);
        return binding;
    }
}
