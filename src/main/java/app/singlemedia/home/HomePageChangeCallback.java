package app.singlemedia.home;

import androidx.viewpager2.widget.ViewPager2;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.SingleMediaPostFromLinkSharing.SingleMediaHome;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0006", d2 = {"com/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/SingleMediaPostFromLinkSharing/SingleMediaHome$onViewCreated$3$callback$1", "Landroidx/viewpager2/widget/ViewPager2$OnPageChangeCallback;", "onPageSelected", "", "position", "", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SingleMediaHome home;

    public HomePageChangeCallback(SingleMediaHome home) {
        super();
        this.home = home;
    }

    @Override
    public void onPageSelected(int position) {
        this.home.selectedMediaIndex = position;
    }
}
