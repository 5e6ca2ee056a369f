/*
 * Holds a pull-to-refresh web view layout. The constructor keeps its fifth argument, a
 * ProgressBar, as appBar, along with the refresh layout as ll2 and the web view. It drops the root
 * and the three Guidelines.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WebRefreshBinding {
    public final ProgressBar appBar;
    public final SwipeRefreshLayout ll2;
    public final WebView swipeWebView;

    public WebRefreshBinding(SwipeRefreshLayout rootView, Guideline appBar, Guideline moreOptionsTemplateProgress, Guideline divide, ProgressBar searchButtons, SwipeRefreshLayout moreOptionsTemplateMainSubMenuLegs, WebView llFindInPageContainer) {
        this.appBar = searchButtons;
        this.ll2 = moreOptionsTemplateMainSubMenuLegs;
        this.swipeWebView = llFindInPageContainer;
    }
}
