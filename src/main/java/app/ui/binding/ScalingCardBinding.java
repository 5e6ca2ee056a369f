/*
 * Binds the profile picture screen. bind looks up the card, the picture and the progress bar, and
 * the constructor stores them in final fields. The three getters return those fields under the
 * names the screen reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.app.instastorytale.R;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.Utils.ScalingImageView;

public final class ScalingCardBinding {
    public final CardView cvShowTab;
    public final ScalingImageView llLastFabContainer;
    public final ProgressBar viewPagerUi;

    public ScalingCardBinding(ConstraintLayout rootView, CardView llButtons, ScalingImageView moreOptionsTemplateMainSubMenu, ProgressBar moreOptionsTemplateProgress) {
        this.cvShowTab = llButtons;
        this.llLastFabContainer = moreOptionsTemplateMainSubMenu;
        this.viewPagerUi = moreOptionsTemplateProgress;
    }

    /** Binds fragment_fetch_and_view_profile_pic: the card, the picture in it and the progress bar. */
    public static ScalingCardBinding bind(View view) {
        // The root is cast to ConstraintLayout but not stored, so a different root type throws
        // ClassCastException. If any of the three IDs is missing, its field and getter return
        // null.
        return new ScalingCardBinding((ConstraintLayout) view, view.findViewById(R.id.dcard),
                view.findViewById(R.id.picholder), view.findViewById(R.id.progressbar));
    }

    // The names the profile picture screen reads
    public CardView getDcard() {
        return cvShowTab;
    }

    public ScalingImageView getPicholder() {
        return llLastFabContainer;
    }

    public ProgressBar getProgressbar() {
        return viewPagerUi;
    }
}
