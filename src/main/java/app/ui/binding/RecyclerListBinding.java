package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerListBinding {
    public final TextView txtPrivate;

    /**
     * Of fourteen views, only mainMenuBar is retained, as txtPrivate. The recycler views, refresh
     * layout, containers and other text views passed in are not stored.
     */
    public RecyclerListBinding(ConstraintLayout appContainer, RecyclerView incognitoModeStatusText, ImageView incognitoModeContainer, LinearLayout searchbar, LinearLayout settingsBar, SwipeRefreshLayout losingButton, TextView searchTextTemplate, ConstraintLayout recyclerviewList, TextView searchTemplateContainer, ProgressBar searchTemplate, TextView mainMenuBar, ConstraintLayout searchingResultsLayout, TextView searchResultsLayoutEnd, RecyclerView showSoundControlBtn) {

        this.txtPrivate = mainMenuBar;
    }
}
