/*
 * Holds a pull-to-refresh web view row. The constructor keeps the progress bar, the refresh
 * container and the web view, and ignores the root argument.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeWebBinding {
    public final ProgressBar appBar;
    public final SwipeRefreshLayout ll2;
    public final WebView swipeWebViewSearchContainer;

    public SwipeWebBinding(SwipeRefreshLayout rootView, ProgressBar pb, SwipeRefreshLayout container, WebView ll1) {
        this.appBar = pb;
        this.ll2 = container;
        this.swipeWebViewSearchContainer = ll1;
    }
}
