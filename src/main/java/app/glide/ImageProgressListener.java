/*
 * Glide progress callback tied to a ProgressImageLoader and a list position. It updates the
 * owner's bar only while the owner is still showing that position, and it hides the image while
 * the download runs.
 */
package app.glide;

import android.view.View;
import android.widget.ImageView;

import com.app.instastorytale.framework.Glide.GlidePb;

public class ImageProgressListener implements GlidePb.ProgressListener {
    public final ProgressImageLoader owner;
    public final int position;
    public final ImageView imageView;

    public ImageProgressListener(ProgressImageLoader progressImageLoader, int position, ImageView imageView) {
        owner = progressImageLoader;
        this.position = position;
        this.imageView=imageView;
    }

    @Override
    public void onProgress(long progress, long total) {
        if (owner.progressBar != null) {
            if (position == owner.position) {
                imageView.setVisibility(View.GONE);
                // The percentage uses integer math, for example 512 of 2048 bytes gives 51200 /
                // 2048 = 25.
                owner.progressBar.setProgress((int) (progress * 100 / total));
            }
        }
    }

    @Override
    public float getScale() {
        // A scale of 1.0 lets ProgressSource dispatch at every whole-percent change.
        return 1.0f;
    }
}
