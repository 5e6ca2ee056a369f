/*
 * Binds the stories search screen in two stages. The constructor stores the looked-up views in
 * final fields by argument position, and bind copies those fields into mutable aliases under the
 * names the screen reads. Both searchInput and searchbar are set to the same EditText, and both
 * root and swipeRefresh end up as the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.instastorytale.R;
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
    // The views of fragment_search_stories_on_ig under the names its screen reads
    public SwipeRefreshLayout root;
    public EditText searchInput;
    public EditText searchbar;
    public ImageView errorImage;
    public TextView errorText;
    public ProgressBar progressBar;
    public TextView statusText;
    public SwipeRefreshLayout swipeRefresh;

    public static SearchResultsBinding bind(View view) {
        // The root must be a SwipeRefreshLayout or the cast throws ClassCastException; it is
        // passed as both the first and the fifth arguments.
        SwipeRefreshLayout root = (SwipeRefreshLayout) view;
        SearchResultsBinding binding = new SearchResultsBinding(root, view.findViewById(R.id.errorImage),
                view.findViewById(R.id.progressBar), view.findViewById(R.id.errorText), root,
                view.findViewById(R.id.statusText), view.findViewById(R.id.trayList),
                view.findViewById(R.id.searchbar), view.findViewById(R.id.searchLayout),
                view.findViewById(R.id.searchList));
        binding.root = root;
        // Copying from the final fields keeps each alias on the view the constructor stored; for
        // example, mWebChromeClient came from the eighth argument, the view found under
        // R.id.searchbar.
        binding.searchInput = binding.mWebChromeClient;
        binding.searchbar = binding.mWebChromeClient;
        binding.errorImage = binding.ivLastIcon;
        binding.errorText = binding.tvAppTitle;
        binding.progressBar = binding.ll1;
        binding.statusText = binding.selectorContainer;
        binding.swipeRefresh = binding.swipeRefreshLayout;
        return binding;
    }


    /**
     * The first argument and the ninth, a TextInputLayout, are not stored. trayList and searchList
     * land in llButtons and llStoryViewMagnifier, which bind does not copy into any alias.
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
