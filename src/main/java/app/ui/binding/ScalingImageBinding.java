/*
 * Holds a single ScalingImageView taken from the constructor's second argument; the root argument
 * is not stored.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.instastorytale.Utils.ScalingImageView;

public final class ScalingImageBinding {
    public final ScalingImageView ivUserCard;

    public ScalingImageBinding(ConstraintLayout rootView, ScalingImageView ivLastIcon) {
        this.ivUserCard = ivLastIcon;
    }
}
