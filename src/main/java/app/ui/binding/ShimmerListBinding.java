package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.Utils.NestedScrollableHost;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds fifteen views of a scrolling shimmer list. The outer ScrollView root is not among them.
 */
public final class ShimmerListBinding {
    public final TextView txtPrivate;
    public final CardView llSearchSelectorModeText;
    public final ProgressBar ll1;
    public final CardView ivLastIcon;
    public final TextView progressTextCounter;
    public final TextView labelText;
    public final TextView modeText;
    public final CardView noticeCard;
    public final TextView searchText;
    public final ShimmerFrameLayout llButtons;
    public final ShimmerFrameLayout llStoryViewMagnifier;
    public final ViewPager2 ll2;
    public final CardView llFabSearchContainer;
    public final TextView tvAppTitle;
    public final TextView selectorContainer;

    /**
     * Fields are assigned by position, so most names differ from their parameters. ll1 is the
     * ProgressBar, and llButtons and llStoryViewMagnifier are the two ShimmerFrameLayouts in that
     * order. ll2 is the ViewPager2. btnSearchIncognitomodeContainer, the Guideline, the
     * NestedScrollableHost and progressbarContainer are not kept.
     */
    public ShimmerListBinding(ScrollView feedviewNestedScrollview, TextView txtPrivate, CardView searchSelectorModeText, ProgressBar searchSelectorModeActive, CardView btnSearchIncognitomodeContainer, Guideline viewPagerUi, NestedScrollableHost feedviewNestedScrollviewChild, CardView llLastFabContainer, TextView progressbarProgressTextCounter, TextView mWebView, TextView progressbarContainer, TextView llSearchSelectorModeContainer, CardView llMagnifierNoticeText, TextView search, ShimmerFrameLayout progressbarText, ShimmerFrameLayout searchSelectorContainer, ViewPager2 moreOptionsTemplate, CardView mWebChromeClient, TextView appBar, TextView llSoundButton) {
        this.txtPrivate = txtPrivate;
        this.llSearchSelectorModeText = searchSelectorModeText;
        this.ll1 = searchSelectorModeActive;
        this.ivLastIcon = llLastFabContainer;
        this.progressTextCounter = progressbarProgressTextCounter;
        this.labelText = mWebView;
        this.modeText = llSearchSelectorModeContainer;
        this.noticeCard = llMagnifierNoticeText;
        this.searchText = search;
        this.llButtons = progressbarText;
        this.llStoryViewMagnifier = searchSelectorContainer;
        this.ll2 = moreOptionsTemplate;
        this.llFabSearchContainer = mWebChromeClient;
        this.tvAppTitle = appBar;
        this.selectorContainer = llSoundButton;
    }
}
