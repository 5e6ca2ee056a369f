/*
 * Holds one card view from a row of nine views; the constructor keeps only its third argument, the
 * CardView, as cvShowTab and ignores the root and the seven text and image views.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardTextBinding {
    public final CardView cvShowTab;

    public CardTextBinding(ConstraintLayout rootView, TextView cvTabTitles, CardView cvSwipeWebView, TextView llFabSearchContainer, TextView llLastFabContainer, TextView llshowShare, ImageView tabLayout, TextView ll2, TextView textView8) {
        this.cvShowTab = cvSwipeWebView;
    }
}
