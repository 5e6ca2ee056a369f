package app.offline.media.preview.host;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.framework.presentation.ui.main.OfflineDownloadedMedia.Player.Host.AllSingleMediaPreviewHost;

@kotlin.Metadata(d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\u0005H\u0016\u00a8\u0006\b", d2 = {"com/app/instastorytale/framework/presentation/ui/main/OfflineDownloadedMedia/Player/Host/AllSingleMediaPreviewHost$setup$1", "Landroidx/viewpager2/widget/ViewPager2$OnPageChangeCallback;", "onPageScrollStateChanged", "", "state", "", "onPageSelected", "position", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AllSingleMediaPreviewHost host;

    public PageChangeCallback(AllSingleMediaPreviewHost allSingleMediaPreviewHost) {
        this.host = allSingleMediaPreviewHost;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Persist the selected page once scrolling has settled
        if (i == 0) {
            AllSingleMediaPreviewHost allSingleMediaPreviewHost = this.host;
            allSingleMediaPreviewHost.currentPosition = allSingleMediaPreviewHost.getViewModel().selectedPosition;
            this.host.requireArguments().putInt("position", this.host.currentPosition);
        }
    }

    @Override
    public void onPageSelected(int i) {
        this.host.getViewModel().selectedPosition = i;
    }
}
