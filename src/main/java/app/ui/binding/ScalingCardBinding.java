package app.ui.binding;

import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.Utils.ScalingImageView;

public final class ScalingCardBinding {
    public final CardView cvShowTab;
    public final ScalingImageView llLastFabContainer;
    public final ProgressBar viewPagerUi;

    /**
     * Stores everything but the root. cvShowTab holds the CardView passed as llButtons, and
     * viewPagerUi holds the ProgressBar.
     */
    public ScalingCardBinding(ConstraintLayout rootView, CardView llButtons, ScalingImageView moreOptionsTemplateMainSubMenu, ProgressBar moreOptionsTemplateProgress) {
        this.cvShowTab = llButtons;
        this.llLastFabContainer = moreOptionsTemplateMainSubMenu;
        this.viewPagerUi = moreOptionsTemplateProgress;
    }
}
