/*
 * Holds references to a detail screen's views. All thirty-six views are passed to the constructor
 * at once, and eight of them are kept as fields: the actions, main and card panels, and five text
 * views.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DetailBinding {
  public final ConstraintLayout actionsPanel;

  public final ConstraintLayout detailCard;

  public final TextView footerText;

  public final TextView headerText;

  public final ConstraintLayout mainPanel;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView subtitle;

  /**
   * The arguments are positional and most share a type, so callers must keep this exact order. Two
   * swapped TextViews still compile but wire the wrong view. For example, headerText is the 11th
   * argument, footerText the 15th, priceText the 28th and subtitle the 36th.
   */
  public DetailBinding(ConstraintLayout rootView,
      ConstraintLayout header, TextView backArrow,
      TextView backArrowClickable, TextView backText,
      TextView centerContainer, TextView centerContainerInner,
      TextView detailChip1, TextView detailChip2, TextView footerCenter,
      TextView headerText, TextView footerLeft,
      ConstraintLayout footerPanel, ConstraintLayout panelRightBottom,
      TextView footerText, ConstraintLayout actionsPanel, Guideline guideline4,
      TextView headerTitle, TextView headerTitleClickable, TextView imageIcon,
      TextView imagePlaceholder, TextView metadataSync,
      TextView metadataTextCenter, TextView metadataTextLeft,
      TextView metadataTextRight, TextView metadataTextRightSub,
      ConstraintLayout rowAction, TextView priceText, TextView ratingText,
      ConstraintLayout mainPanel, ConstraintLayout rowButton,
      ConstraintLayout rowChips, ConstraintLayout rowDetails,
      ConstraintLayout detailCard, ConstraintLayout rowMetadata,
      TextView subtitle) {
    this.actionsPanel = actionsPanel;
    this.detailCard = detailCard;
    this.footerText = footerText;
    this.headerText = headerText;
    this.mainPanel = mainPanel;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitle = subtitle;
  }
}
