/*
 * Holds a tabbed pager screen's views. The constructor takes twenty-three arguments, and three of
 * them become fields: image, swipeRefresh and tabTitle.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  public final ImageView image;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tabTitle;

  /**
   * rootView and swipeRefresh share a type, and three arguments are ImageViews, so the order must
   * match exactly. image takes clearSearchBtn (8th), not addTabBtn (2nd) or notFoundIcon (16th).
   */
  public TabPagerBinding(SwipeRefreshLayout rootView, ImageView addTabBtn,
      ConstraintLayout adContainer, ConstraintLayout adOverlay,
      TextView adTagText, ConstraintLayout b4StoryPanel,
      TextView b4StoryText, ImageView clearSearchBtn,
      TextView counterText, Guideline guideLeft, Guideline guideRight,
      Guideline guideTop, Guideline guideline, TextView loadingLabel,
      NativeAdBinding nativeAdLayout, ImageView notFoundIcon,
      ProgressBar progress, SwipeRefreshLayout swipeRefresh,
      TextView tabTitle, ConstraintLayout tabsContainer,
      TabLayout tabsLayout, TextView tagHelper, ViewPager2 viewPager) {
    this.image = clearSearchBtn;
    // swipeRefresh comes from the 18th argument, not from rootView, so the two may be different
    // layouts.
    this.swipeRefresh = swipeRefresh;
    this.tabTitle = tabTitle;
  }
}
