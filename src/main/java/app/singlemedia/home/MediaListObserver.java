/*
 * Rebuilds the preview pager of SingleMediaHome whenever a non-empty list is emitted, and ignores
 * empty lists. It disables pull-to-refresh and hides the error views and progress bar. It then
 * builds a ViewAndDownloadAdapter from the first entry of the view model's previewLists and
 * installs it on the pager. Last, it swaps in a fresh HomePageChangeCallback and reattaches a
 * TabLayoutMediator using TabConfigurator.
 */
package app.singlemedia.home;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabPagerBinding;
import com.app.instastorytale.framework.presentation.Adapters.ViewAndDownloadAdapter;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost.viewanddownloadpreview;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListObserver implements Observer {
    public final SingleMediaHome host;
    /**
     * Holds the callback this observer registered last, so the next emission can unregister it;
     * the field belongs to each observer instance, not to the host.
     */
    private HomePageChangeCallback registeredCallback;

    @Override
    public final void onChanged(Object o) {
        SingleMediaHome host = this.host;
        // Only whether the emitted list is empty is used; the pages themselves come from
        // previewLists.get(0).
        Collection collection = (List) o;
        if (!collection.isEmpty()) {
            TabPagerBinding binding = host.binding;
            ViewAndDownloadAdapter adapter = null;
            SwipeRefreshLayout swipeRefresh;
            if (binding != null) {
                swipeRefresh = binding.swipeRefresh;
            } else {
                swipeRefresh = null;
            }
            if (swipeRefresh != null) {
                swipeRefresh.setEnabled(false);
            }
            ImageView errorImage = host.errorImage;
            if (errorImage != null) {
                errorImage.setVisibility(8);
            }
            TextView errorText = host.errorText;
            if (errorText != null) {
                errorText.setVisibility(8);
            }
            ProgressBar progressBar = host.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            HomePageChangeCallback callback = new HomePageChangeCallback(host);
            List<viewanddownloadpreview> list = host.getViewModel().previewLists.get(0);
            if (list != null) {
                FragmentManager manager = host.getChildFragmentManager();
                Lifecycle lifecycle = host.getViewLifecycleOwner().getLifecycle();
                adapter = new ViewAndDownloadAdapter(manager, lifecycle, list);
            }
            // If previewLists holds null at index 0, adapter is still null and checkNotNull
            // throws, so none of the pager or tab setup below runs.
            Intrinsics.checkNotNull(adapter);
            host.pagerAdapter = adapter;
            ViewPager2 pager = host.viewPager;
            if (pager != null) {
                pager.setAdapter(adapter);
            }
            ViewPager2 callbackPager = host.viewPager;
            if (callbackPager != null) {
                // Each non-empty emission replaces the previous PageChangeCallback on the pager.
                if (registeredCallback != null) {
                    callbackPager.unregisterOnPageChangeCallback(registeredCallback);
                }
                callbackPager.registerOnPageChangeCallback(callback);
                registeredCallback = callback;
            }
            TabLayout layout = host.tabLayout;
            // The tab layout and the pager must both exist at this point; a null in either throws
            // here, after the adapter and page callback are already installed.
            Intrinsics.checkNotNull(layout);
            ViewPager2 tabPager = host.viewPager;
            Intrinsics.checkNotNull(tabPager);
            TabConfigurator configurator = TabConfigurator.INSTANCE;
            // The previous mediator is detached before a new one is attached, so the tabs follow
            // only the adapter installed above.
            if (host.tabMediator != null) {
                host.tabMediator.detach();
            }
            (host.tabMediator = new TabLayoutMediator(layout, tabPager, configurator)).attach();
        }
    }

    public MediaListObserver(SingleMediaHome host) {
        this.host = host;
    }
}
