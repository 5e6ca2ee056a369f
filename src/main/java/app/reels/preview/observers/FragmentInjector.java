package app.reels.preview.observers;

import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.Previews.igReelsPreview.ig_reels;

/** Generated-component entry point used to inject ig_reels dependencies. */
public interface FragmentInjector {
    /** Copies Hilt-provided dependencies into the requested fragment instance. */
    void inject(ig_reels fragmentRange);
}
