/*
 * Callback that moves the host's ViewPager2 to the host's currentPosition, and does nothing when
 * the host's viewPager field is null.
 */
package app.offline.media.preview.host;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

public final class PageRestoreRunnable implements Runnable {
    public final AllSingleMediaPreviewHost host;

    public PageRestoreRunnable(AllSingleMediaPreviewHost allSingleMediaPreviewHost) {
        this.host = allSingleMediaPreviewHost;
    }

    @Override
    public final void run() {
        ViewPager2 viewPager = this.host.viewPager;
        if (viewPager != null) {
            // Passing false jumps straight to the page instead of scrolling through the pages in
            // between.
            viewPager.setCurrentItem(this.host.currentPosition, false);
        }
    }
}
