package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class SearchResultsBinding {
    public final ImageView ivLastIcon;
    public final ProgressBar ll1;
    public final TextView tvAppTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView selectorContainer;
    public final RecyclerView llButtons;
    public final EditText mWebChromeClient;
    public final RecyclerView llStoryViewMagnifier;

    /**
     * Every view but the root and the TextInputLayout is stored, by position. swipeRefreshLayout
     * is the inner layout passed as cvTabTitles, not the root. llButtons and llStoryViewMagnifier
     * are the first and second RecyclerViews.
     */
    public SearchResultsBinding(SwipeRefreshLayout rootView, ImageView btnSearchIncognitomode, ProgressBar searchSelectorModeActive, TextView searchingLayout, SwipeRefreshLayout cvTabTitles, TextView searchingResultsLayoutStart, RecyclerView innerHorizontalRecyclerview, EditText llshowShare, TextInputLayout llSearchTab, RecyclerView showSelectorModeContainer) {
        this.ivLastIcon = btnSearchIncognitomode;
        this.ll1 = searchSelectorModeActive;
        this.tvAppTitle = searchingLayout;
        this.swipeRefreshLayout = cvTabTitles;
        this.selectorContainer = searchingResultsLayoutStart;
        this.llButtons = innerHorizontalRecyclerview;
        this.mWebChromeClient = llshowShare;

        this.llStoryViewMagnifier = showSelectorModeContainer;
    }
}
